/*
 * Checks that the holder's static type system is named after the holder's own package and exposes
 * the urn:note document element, and that the XmlBeans runtime resolves a parsed note to that same
 * instance. Validation accepts content 7 and rejects seven. The last test makes class
 * initialization fail by hiding the compiled schema resources.
 */
package schemaorg_apache_xmlbeans.system.s2399BB2E945B79F51D4E9EC60EBDB3BE;

import static org.junit.Assert.*;

import java.net.URL;
import java.net.URLClassLoader;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlObject;
import org.junit.Test;

public class TypeSystemHolderTest {
    @Test
    public void loadsTheNamedTypeSystemWithTheSchemasDocumentType() {
        assertEquals(TypeSystemHolder.class.getPackage().getName(), TypeSystemHolder.typeSystem.getName());
        assertEquals(new QName("urn:note", "note"), TypeSystemHolder.typeSystem.documentTypes()[0].getDocumentElementName());
    }

    @Test
    public void runtimeFindsTheTypeSystemByElementNameAndValidates() throws Exception {
        XmlObject doc = XmlObject.Factory.parse("<note xmlns='urn:note'>7</note>");
        assertSame(TypeSystemHolder.typeSystem, doc.schemaType().getTypeSystem());
        assertTrue(doc.validate());
    }

    @Test
    public void refusesADocumentTheSchemaDoesNot() throws Exception {
        assertFalse(XmlObject.Factory.parse("<note xmlns='urn:note'>seven</note>").validate());
    }

    @Test
    public void saysSoWhenTheCompiledSchemaCannotBeRead() throws Exception {
        URL[] path = { TypeSystemHolder.class.getProtectionDomain().getCodeSource().getLocation(),
                       XmlObject.class.getProtectionDomain().getCodeSource().getLocation() };
        // A null parent means the holder is defined afresh by this loader rather than reused from
        // the test's loader, and each .xsb lookup returns null.
        ClassLoader withoutXsb = new URLClassLoader(path, null) {
            public URL getResource(String name) { return name.endsWith(".xsb") ? null : super.getResource(name); }
        };
        try {
            // Passing true runs the static initializer, whose failure arrives wrapped in
            // ExceptionInInitializerError.
            Class.forName(TypeSystemHolder.class.getName(), true, withoutXsb);
            fail();
        } catch (ExceptionInInitializerError e) {
            assertTrue(e.getCause().getMessage().startsWith("Could not instantiate SchemaTypeSystemImpl"));
        }
    }
}

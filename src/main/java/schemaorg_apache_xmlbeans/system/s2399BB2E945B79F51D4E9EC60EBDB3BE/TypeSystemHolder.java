/*
 * Builds one SchemaTypeSystem during class initialization by reflectively calling the
 * SchemaTypeSystemImpl constructor that takes a Class, passing this holder class. The
 * implementation class is looked up through the holder's own class loader. Any failure is rethrown
 * as a RuntimeException, which surfaces as an ExceptionInInitializerError when the class
 * initializes.
 */
package schemaorg_apache_xmlbeans.system.s2399BB2E945B79F51D4E9EC60EBDB3BE;

import java.lang.reflect.Constructor;

import org.apache.xmlbeans.SchemaTypeSystem;

public class TypeSystemHolder {
    /**
     * Evaluated once, when the class is initialized.
     */
    public static final SchemaTypeSystem typeSystem = loadTypeSystem();

    private TypeSystemHolder() { }

    /**
     * Lazily filled caches of Class objects, null until their first lookup.
     */
    static Class typeSystemHolderClass, classClass;

    /**
     * Loads the schema type system by reflectively constructing
     * org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl with this holder class,
     * resolved through the class loader that loaded this holder.
     */
    private static final SchemaTypeSystem loadTypeSystem()
    {
        try {
            ClassLoader cl = (typeSystemHolderClass == null ? (typeSystemHolderClass = classForName("schemaorg_apache_xmlbeans.system.s2399BB2E945B79F51D4E9EC60EBDB3BE.TypeSystemHolder")) : typeSystemHolderClass).getClassLoader();
            // Passing true makes the implementation class initialize as it loads.
            Class clazz = Class.forName("org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl", true, cl);
            Constructor constructor =
                 clazz.getConstructor(new Class[] { classClass == null ? (classClass = classForName("java.lang.Class")) : classClass});
            // The cache was already filled while taking the class loader, so this normally reuses
            // it.
            return (SchemaTypeSystem)
                constructor.newInstance(new Object[] { typeSystemHolderClass == null ? (typeSystemHolderClass = classForName("schemaorg_apache_xmlbeans.system.s2399BB2E945B79F51D4E9EC60EBDB3BE.TypeSystemHolder")) : typeSystemHolderClass });
        }
        catch (ClassNotFoundException e) {
            throw new RuntimeException("Cannot load org.apache.xmlbeans.impl.SchemaTypeSystemImpl: make sure xbean.jar is on the classpath.", e);
        }
        catch (Exception e) {
            // Reflection failures, such as a missing constructor or a constructor that throws, end
            // up here with the exception text in the message.
            throw new RuntimeException("Could not instantiate SchemaTypeSystemImpl (" + e.toString() + "): is the version of xbean.jar correct?", e);
        }
    }

    /**
     * Wraps the checked ClassNotFoundException in an unchecked NoClassDefFoundError, keeping the
     * original as its cause.
     */
    static Class classForName(String name)
    {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
        }
    }
}

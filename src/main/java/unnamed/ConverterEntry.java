/*
 * Immutable triple that pairs a key class and a value class with a TypeConverter.
 */
package unnamed;

public final class ConverterEntry {
    public final Class keyType;
    public final Class valueType;
    public final TypeConverter converter;

    public ConverterEntry(Class keyType, Class valueType, TypeConverter converter) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.converter = converter;
    }
}

package com.milavik.cvf.commons.database.metadata;

/**
 * An abstract interface class for sequence objects.
 */
public class Sequence {
    /**
     * SchemaQuery instance <em>NOT</em> null.
     */
    private final SchemaQuery schemaQuery;

    /**
     * Catalog name. May be <em>NULL</em>.
     */
    private final String catalogName;

    /**
     * Schema name where the sequence is defined. <em>NULL</em> if not supported.
     */
    private final String schemaName;

    /**
     * Sequence name. <em>NOT</em> null.
     */
    private final String sequenceName;

    /**
     * The sequence's START WITH value.
     */
    private long startValue;

    /**
     * The sequence's INCREMENT BY value.
     */
    private long incrementByValue;

    /**
     * The sequence's MINVALUE value.
     */
    private long minimumValue;

    /**
     * The sequence's MAXVALUE value.
     */
    private long maximumValue;

    /**
     * The sequence's CYCLE/NOCYCLE value.
     */
    private boolean cycle;

    /**
     * The sequence's number of values CACHED.
     */
    private int cacheSize;

    /**
     * Sequence constructor.
     * 
     * @param schemaQuery SchemaQuery instance. <em>NOT</em> null.
     * @param catalogName Name of catalog. May be <em>NULL</em>.
     * @param schemaName Name of schema. May be <em>NULL</em>.
     * @param sequenceName Name of sequence. <em>NOT</em> null.
     */
    public Sequence(final SchemaQuery schemaQuery, final String catalogName, final String schemaName,
            final String sequenceName) {
        // The sequence attributes default to 0 and false until set, so an unset value cannot be
        // told apart from a real zero.
        this.schemaQuery = schemaQuery;
        this.catalogName = catalogName;
        this.schemaName = schemaName;
        this.sequenceName = sequenceName;
    }

    /**
     * Zero unless setCacheSize was called, for example by a SchemaQuery subclass filling in
     * metadata.
     */
    public int getCacheSize() {
        return cacheSize;
    }

    public void setCacheSize(final int cacheSize) {
        this.cacheSize = cacheSize;
    }

    /**
     * False by default, which reads the same as NOCYCLE.
     */
    public boolean isCycle() {
        return cycle;
    }

    public void setCycle(final boolean cycle) {
        this.cycle = cycle;
    }

    /**
     * Zero until set; a real sequence increment is non-zero, so 0 here means the value was never
     * filled in.
     */
    public long getIncrementByValue() {
        return incrementByValue;
    }

    public void setIncrementByValue(final long incrementByValue) {
        this.incrementByValue = incrementByValue;
    }

    /**
     * Stored as a long, so a maximum beyond the long range cannot be represented.
     */
    public long getMaximumValue() {
        return maximumValue;
    }

    public void setMaximumValue(final long maximumValue) {
        this.maximumValue = maximumValue;
    }

    public String getSequenceName() {
        return sequenceName;
    }

    public long getStartValue() {
        return startValue;
    }

    public void setStartValue(final long startValue) {
        this.startValue = startValue;
    }

    public SchemaQuery getSchemaQuery() {
        return schemaQuery;
    }

    public String getSchemaName() {
        return schemaName;
    }

    public long getMinimumValue() {
        return minimumValue;
    }

    public void setMinimumValue(final long minimumValue) {
        this.minimumValue = minimumValue;
    }

    public String getCatalogName() {
        return catalogName;
    }
}

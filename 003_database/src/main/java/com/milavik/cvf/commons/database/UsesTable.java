package com.milavik.cvf.commons.database;

import com.milavik.cvf.commons.database.metadata.Table;

/** Marks a class as using a Table. */
@FunctionalInterface
public interface UsesTable { public Table getTable(); }

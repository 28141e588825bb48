/*
 * Hands the driver name "generic" to the JavaSourceOutput constructor, passing the JDBC metadata
 * and logger on unchanged; it adds no behaviour of its own.
 */
package com.milavik.cvf.commons.database.metadata.specific;

import com.milavik.cvf.commons.database.metadata.JavaSourceOutput;
import com.milavik.cvf.commons.logger.LoggerInterface;

import java.sql.DatabaseMetaData;

/**
 * Generic Java Source Output.
 *
 */
public class GenericJavaSourceOutput extends JavaSourceOutput {
	public static final String DRIVERNAME = "generic";

	public GenericJavaSourceOutput(DatabaseMetaData databaseMetaData, LoggerInterface logger) {
		super(databaseMetaData, logger, DRIVERNAME);
	}
}

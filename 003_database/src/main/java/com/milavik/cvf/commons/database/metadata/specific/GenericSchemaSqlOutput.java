/*
 * Generic SQL output, registered as "generic", that overrides two defaults of SchemaSqlOutput:
 * identifier case and case sensitivity.
 */
package com.milavik.cvf.commons.database.metadata.specific;

import com.milavik.cvf.commons.database.metadata.SchemaSqlOutput;
import com.milavik.cvf.commons.database.metadata.TextCase;
import com.milavik.cvf.commons.logger.LoggerInterface;

import java.sql.DatabaseMetaData;

/**
 * Generic Schema SQL Output.
 *
 */
public class GenericSchemaSqlOutput extends SchemaSqlOutput {
	public static final String DRIVERNAME = "generic";

	public GenericSchemaSqlOutput(DatabaseMetaData databaseMetaData, LoggerInterface logger) {
		super(databaseMetaData, logger, DRIVERNAME);
	}

	/**
	 * Unquoted identifiers are reported as kept in their exact case, not folded to upper or lower
	 * case.
	 */
	@Override
	public TextCase getUnquotedIdentifierCase() {
		return TextCase.EXACT;
	}

    /**
     * Name comparisons are case-sensitive by default for this driver.
     */
    @Override
	public boolean defaultCaseInsensitiveComparison() {
		return false;
	}
}

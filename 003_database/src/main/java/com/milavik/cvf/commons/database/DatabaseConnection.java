package com.milavik.cvf.commons.database;

/**
 * Kept as an empty subclass so code naming this class still gets ConnectionProviderMilaVik
 * behaviour.
 */
@Deprecated
public class DatabaseConnection extends ConnectionProviderMilaVik {

	
}

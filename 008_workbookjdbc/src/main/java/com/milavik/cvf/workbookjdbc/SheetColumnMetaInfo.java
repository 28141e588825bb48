/*
 * Both lookup methods switch over the same five java.sql.Types codes, and any other code, such as
 * Types.INTEGER, makes them throw a RuntimeException.
 */
package com.milavik.cvf.workbookjdbc;

import java.sql.Types;

/**
 * Extra meta data info for a sheet column: its name and JDBC column type,
 * with the matching type name and Java class name.
 */
@SuppressWarnings("unused")
public class SheetColumnMetaInfo
{
	private final String name;
	private final int type;

	public SheetColumnMetaInfo(String name, int type)
	{
		this.name = name;
		this.type = type;
	}

	public String getName()
	{
		return name;
	}

	public int getType()
	{
		return type;
	}

	/**
	 * The constructor accepts any int, so a bad code fails only here. For example, Types.DECIMAL
	 * gives "DECIMAL".
	 */
	@SuppressWarnings("MagicConstant")
	public String getColumnTypeName()
	{
		switch (type)
		{
			case Types.CHAR:
			{
				return "CHAR";
			}
			case Types.VARCHAR:
			{
				return "VARCHAR";
			}
			case Types.BOOLEAN:
			{
				return "BOOLEAN";
			}
			case Types.TIMESTAMP:
			{
				return "TIMESTAMP";
			}
			case Types.DECIMAL:
			{
				return "DECIMAL";
			}
			default:
			{
				throw new RuntimeException("Unknown type " + type + ".");
			}
		}
	}

	/**
	 * CHAR and VARCHAR share the String class name. Keep this switch in step with
	 * getColumnTypeName when adding a type.
	 */
	public String getColumnClassName()
	{
		switch (type)
		{
			case Types.CHAR:
			case Types.VARCHAR:
			{
				return "java.lang.String";
			}
			case Types.BOOLEAN:
			{
				return "java.lang.Boolean";
			}
			case Types.TIMESTAMP:
			{
				return "java.sql.Timestamp";
			}
			case Types.DECIMAL:
			{
				return "java.math.BigDecimal";
			}
			default:
			{
				throw new RuntimeException("Unknown type " + type + ".");
			}
		}
	}

}

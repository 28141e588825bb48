/*
 * Declares a type with no fields or methods, so it carries no data.
 */
package com.milavik.cvf.files.payroll.talx;

public class TalxEmployerLocationOneRecord {
}

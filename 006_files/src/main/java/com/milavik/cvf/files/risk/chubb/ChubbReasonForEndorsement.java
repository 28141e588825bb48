/*
 * Endorsement reasons whose toString returns the code written to the file instead of the constant
 * name, so name() and toString() differ.
 */
package com.milavik.cvf.files.risk.chubb;

public enum ChubbReasonForEndorsement {
  CLASS_CODE_ADD,
  LOCATION_ADD_TO_EXISTING_STATE,
  NAME_CHANGE,
  DBA_CHANGE,
  ADDRESS_CHANGE,
  BUSINESS_ENTITY_TYPE_CHANGE,
  FEIN_CHANGE,
  UIAN_CHANGE,
  FEIN_DELETION,
  NEW_LOCATION_ID,
  CLIENT_ID,
  COMPANY_ADDRESS_CHANGE;


  @Override
  public String toString() {
    switch (this) {
      case CLASS_CODE_ADD:
        return "3E";
      case LOCATION_ADD_TO_EXISTING_STATE:
        return "4E";
      case NAME_CHANGE:
        return "5E";
      case DBA_CHANGE:
        return "6E";
      case ADDRESS_CHANGE:
      // Both address reasons write the same code, and NEW_LOCATION_ID below shares one with
      // LOCATION_ADD_TO_EXISTING_STATE, so a code cannot be mapped back to a single constant.
      case COMPANY_ADDRESS_CHANGE:
        return "7E";
      case BUSINESS_ENTITY_TYPE_CHANGE:
        return "8E";
      case FEIN_CHANGE:
        return "9E";
      case UIAN_CHANGE:
        return "10E";
      case FEIN_DELETION:
        return "11E";
      case NEW_LOCATION_ID:
        return "4E";
      case CLIENT_ID:
        return "ClientId";
      // Reached only by a constant added to the enum without a case here.
      default:
        throw new RuntimeException("Unknown endorsement reason: " + this);
    }
  }
}

package com.milavik.cvf.files.ansi5010.loops.bluecrossidahox3;

import com.milavik.cvf.files.ansi5010.exceptions.IllegalSegmentException;

/**
 * The parser of bluecross idaho group number.
 *
 */
public final class BlueCrossIdahoX3GroupNumberParser {
  /** The group number length. */
  private static final int GROUP_NUMBER_LENGTH    = 24;
  /** The group number start index. */
  private static final int GROUP_NUMBER_START     = 0;
  /** The group number end index. */
  private static final int GROUP_NUMBER_END       = 8;
  /** The sub group number start index. */
  private static final int SUB_GROUP_NUMBER_START = 8;
  /** The sub group number end index. */
  private static final int SUB_GROUP_NUMBER_END   = 12;
  /** The class code start index. */
  private static final int CLASS_CODE_START       = 12;
  /** The class code end index. */
  private static final int CLASS_CODE_END         = 16;
  /** The plan code start index. */
  private static final int PLAN_CODE_START        = 16;
  /** The plan code end index. */
  private static final int PLAN_CODE_END          = 24;

  /**
   * Parses a group number to separate the group number.
   *
   * @param groupNumber
   *          a group number.
   * @return the group number part.
   * @throws IllegalSegmentException
   *           on the bad segment.
   */
  public static String parseGroupNumber(final String groupNumber) throws IllegalSegmentException {
    // Each parser validates the whole length first, so substring can never go out of range; the
    // segment id passed tells which output segment failed.
    checkGroupNumberFormat(groupNumber, "REF1L");
    return groupNumber.substring(GROUP_NUMBER_START, GROUP_NUMBER_END);
  }

  /**
   * Checks if the group number format is matched.
   *
   * @param groupNumber
   *          a group number.
   * @param segmentId
   *          the segment id.
   * @throws IllegalSegmentException
   *           on the bad segment.
   */
  public static void checkGroupNumberFormat(final String groupNumber, final String segmentId)
      throws IllegalSegmentException {
    // A null group number counts as length 0, so it fails with the same length message instead of
    // a NullPointerException.
    final int groupNumberLength = groupNumber == null ? 0 : groupNumber.length();
    // Only the exact length of 24 is accepted; for example a 20-character value is rejected even
    // though the group part alone would fit.
    if (groupNumberLength != GROUP_NUMBER_LENGTH) {
      throw new IllegalSegmentException("Bad group number",
          String.format("Group number %s is of length %s but the expected length is %s.", groupNumber,
              groupNumberLength, GROUP_NUMBER_LENGTH),
          segmentId);
    }
  }

  /**
   * Parses a group number to separate the sub group number.
   *
   * @param groupNumber
   *          a group number.
   * @return the sub group number.
   * @throws IllegalSegmentException
   *           on the bad segment.
   */
  public static String parseSubGroupNumber(final String groupNumber) throws IllegalSegmentException {
    checkGroupNumberFormat(groupNumber, "REFDX");
    // For a value "AAAAAAAABBBBCCCCDDDDDDDD" this returns "BBBB"; the group, class and plan parts
    // come back as "AAAAAAAA", "CCCC" and "DDDDDDDD".
    return groupNumber.substring(SUB_GROUP_NUMBER_START, SUB_GROUP_NUMBER_END);
  }

  /**
   * Parses a group number to separate the class code.
   *
   * @param groupNumber
   *          a group number.
   * @return the class code.
   * @throws IllegalSegmentException
   *           on the bad segment.
   */
  public static String parseClassCode(final String groupNumber) throws IllegalSegmentException {
    checkGroupNumberFormat(groupNumber, "REF17");
    return groupNumber.substring(CLASS_CODE_START, CLASS_CODE_END);
  }

  /**
   * Parses a group number to separate the plan code.
   *
   * @param groupNumber
   *          a group number.
   * @return the plan code.
   * @throws IllegalSegmentException
   *           on the bad segment.
   */
  public static String parsePlanCode(final String groupNumber) throws IllegalSegmentException {
    checkGroupNumberFormat(groupNumber, "HD");
    return groupNumber.substring(PLAN_CODE_START, PLAN_CODE_END);
  }
}

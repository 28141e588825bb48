package com.milavik.cvf.files.ansi5010.loops;

import com.milavik.cvf.files.ansi5010.SubscriberFileRecordViews;
import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileRecordView;

/**
 * <p>
 * A utility class used across various LoopXXXX classes.
 * </p>
 */
public final class LoopUtil
{
  /**
   * <p>
   * Gets the member's group or policy number. If a dependent has none, the group or policy number of the
   * dependent's subscriber is used.
   * </p>
   * 
   * @param fileRecordView a row from the file.
   * @param subscriberFileRecordViews the collection of all subscribers.
   * @return the member's, or failing that the subscriber's, member group or policy number.
   */
  public static String getMemberGroupOrPolicyNumber(final FileRecordView fileRecordView,
    final SubscriberFileRecordViews subscriberFileRecordViews)
  {
    // A dependent's own group or policy number takes priority. The subscriber's number is used
    // only when the dependent's is null.
    String groupNumber = fileRecordView.getMemberGroupOrPolicyNumber();
    if (groupNumber == null && isDependent(fileRecordView))
    {
      final FileRecordView subscriberFileRecordView = 
        getSubscriberFileRecordView(fileRecordView, subscriberFileRecordViews);
      // When the subscriber has no row for the dependent's plan type, this lookup gives null. The
      // group number then stays null.
      if (subscriberFileRecordView != null)
      {
        groupNumber = subscriberFileRecordView.getMemberGroupOrPolicyNumber();
      }
    }
    
    return groupNumber;
  }
  
  /**
   * <p>
   * A member is dependent if he is not a subscriber
   * </p>
   * 
   * @param fileRecordView a row from the file.
   * @return a boolean indicating if the member is a dependent.
   */
  public static boolean isDependent(FileRecordView fileRecordView)
  {
    return !isSubscriber(fileRecordView);
  }
  
  /**
   * <p>
   * Gets the subscriber file record view from a dependent record. If the member is a subscriber, this is
   * the member.
   * </p>
   * 
   * @param fileRecordView a row from the file.
   * @param subscriberFileRecordViews the collection of all subscribers.
   * @return the subscriber's file record view.
   */
  public static FileRecordView getSubscriberFileRecordView(final FileRecordView fileRecordView,
    final SubscriberFileRecordViews subscriberFileRecordViews)
  {
    if (isSubscriber(fileRecordView))
    {
      return fileRecordView;
    }

    // The lookup is by plan type alone, so the collection passed in must already belong to this
    // dependent's subscriber.
    return subscriberFileRecordViews.get(fileRecordView.getPlanType());
  }
  
  public static boolean isSubscriber(final FileRecordView fileRecordView)
  {
    // A null indicator would throw NullPointerException when unboxed, if the getter returns a
    // Boolean.
    return fileRecordView.getSubscriberIndicator();
  } 
}

/*
 * Turns a stream of FileRecordView records, passed one per accept call, into an interchange made
 * of transaction sets, writing each part through the Printer. init must run first: it installs the
 * loop factory and printer, builds a fresh interchange and clears the per-file state. The first
 * record that accept keeps loads, validates and prints the interchange header and fixes the soft
 * limit, and every kept record is then loaded into the current transaction set. State shared
 * between calls includes the current transaction set, the current subscriber's records and the
 * record and transaction set counters. The open transaction set is printed only by
 * endTransactionSet, which endInterchange does not call.
 */
package com.milavik.cvf.files.ansi5010;

import com.milavik.cvf.files.ansi5010.exceptions.Ansi5010ExceptionBase;
import com.milavik.cvf.files.ansi5010.exceptions.FileCreationException;
import com.milavik.cvf.files.ansi5010.exceptions.IllegalElementException;
import com.milavik.cvf.files.ansi5010.exceptions.IllegalSegmentException;
import com.milavik.cvf.files.ansi5010.loops.Loop;
import com.milavik.cvf.files.ansi5010.loops.LoopFactory;
import com.milavik.cvf.files.ansi5010.loops.LoopInterchange;
import com.milavik.cvf.files.ansi5010.loops.LoopUtil;
import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileRecordView;
import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.TransactionSet;
import com.milavik.cvf.jpa.sith.hedi.service.ansi5010.ExceptionService;
import com.milavik.cvf.jpa.sith.hedi.service.ansi5010.FileInstanceFileRecordService;
import com.milavik.cvf.jpa.sith.hedi.service.ansi5010.TransactionSetService;

import java.util.function.Consumer;

import javax.persistence.EntityManager;

import org.springframework.data.jpa.repository.JpaContext;
import org.springframework.stereotype.Component;

/**
 * Consumes the stream of FileRecordView records of a file. The interchange is loaded and printed from the
 * first record, and the records are then loaded into transaction sets, a new one being started at a subscriber
 * boundary once the soft limit of records per transaction set is exceeded.
 *
 * A subscriber may have several FileRecordView records in the stream, one per plan type.
 */
@Component
public class FileRecordViewProcessor implements Consumer<FileRecordView> {
    private static final int MAX_EXCEPTIONS = 1000;
    private static final int exceptionCount = 0;
    private final ExceptionService exceptionService;
    private final FileInstanceFileRecordService fileInstanceFileRecordService;
    private final TransactionSetService transactionSetService;
    /**
     * Used only to detach records and saved TransactionSet rows, so the persistence context no
     * longer holds them once they are loaded.
     */
    private final EntityManager entityManager;
    private final Ansi5010Properties ansi5010Properties;
    /**
     * True until a record passes the group or policy filter; while true, accept loads the
     * interchange header from the record, and endInterchange throws.
     */
    private boolean noResults = true;
    /**
     * Read once, from the first kept record; 0 until then.
     */
    private int membersPerTransactionSetSoftLimit = 0;
    /**
     * Counts the records loaded into the open transaction set; it is compared with the soft limit
     * at each new subscriber, and endTransactionSet checks it to decide whether to print.
     */
    private int fileRecordViewCount = 0;
    /**
     * Running count of transaction sets created since init; each new set takes it, after the
     * increment, as its control number, so the first set gets 1.
     */
    private int transactionSetCount = 0;
    private Loop transactionSet;
    private LoopFactory loopFactory;
    private Loop interchange;
    private Printer printer;
    /**
     * Records of the subscriber currently being read, keyed by plan type; null until the first
     * record.
     */
    private SubscriberFileRecordViews subscriberFileRecordViews;
    /**
     * Optional filter: when set, records whose subscriber's group or policy number does not
     * contain this text are skipped.
     */
    private String transactionSetMemberGroupOrPolicyNumber;
    public FileRecordViewProcessor(ExceptionService exceptionService, JpaContext jpaContext, FileInstanceFileRecordService fileInstanceFileRecordService
            , TransactionSetService transactionSetService, Ansi5010Properties ansi5010Properties){
        this.exceptionService = exceptionService;
        this.entityManager = jpaContext.getEntityManagerByManagedType(FileRecordView.class);
        this.fileInstanceFileRecordService= fileInstanceFileRecordService;
        this.transactionSetService = transactionSetService;
        this.ansi5010Properties = ansi5010Properties;
    }

    /**
     * Must be called before each file. It also clears the filter, so
     * setTransactionSetMemberGroupOrPolicyNumber has to be called after it. The soft limit is not
     * reset here, but the next file's first kept record overwrites it.
     */
    public void init(LoopFactory loopFactory, Printer printer) {
        this.loopFactory = loopFactory;
        this.printer = printer;
        this.interchange = loopFactory.createInterchange();

        noResults = true;
        fileRecordViewCount = 0;
        transactionSetCount = 0;
        this.subscriberFileRecordViews=null;
        this.transactionSet=null;
        this.transactionSetMemberGroupOrPolicyNumber = null;
    }

    /**
     * Throws FileCreationException when accept kept no record.
     */
    public void endInterchange() throws Ansi5010ExceptionBase {

        if (noResults) {

            throw new FileCreationException("No members found for file.",
                    String.format("No member found for file %S - file id %s.", "TODO", ansi5010Properties.getFileId() ));
        }

        // The trailer is loaded with the printer passed in, then validated, and only then printed,
        // so an invalid trailer throws before any trailer output.
        interchange.loadTrailer(printer);
        interchange.validateTrailer();
        interchange.printTrailer(printer);
    }

    /**
     * Loads one record. It starts a new subscriber holder when needed and applies the group or
     * policy filter. It loads the interchange header on the first kept record and rolls over to a
     * new transaction set at a subscriber boundary past the soft limit. It then loads the record
     * into the current set. Checked exceptions are rethrown wrapped in RuntimeException because
     * Consumer.accept cannot declare them.
     */
    @Override
    public void accept(FileRecordView fileRecordView) {

       /*  Check to see if we have a new subscriber.  If we do, then reset the subscriber related views
        */
        boolean isNewSubscriber = isNewSubscriber(fileRecordView);
        if (isNewSubscriber) {

            // The previous subscriber's records stayed attached while its dependants were loaded;
            // they are detached only now.
            if (subscriberFileRecordViews != null) {
                /* detach the previous subscriber's records from the entity manager */
                subscriberFileRecordViews.map(entityManager::detach);
            }
            subscriberFileRecordViews = new SubscriberFileRecordViews(fileRecordView);
        }

        // A record that just created the holder is added again here, which replaces its plan type
        // entry with the same record.
        subscriberFileRecordViews.addIfSubscriber(fileRecordView);

        // Filter example: with filter "ABC", a subscriber numbered "X-ABC-1" is kept and one
        // numbered "XYZ" is skipped. A non-subscriber record is judged by the current subscriber's
        // record of the same plan type. When there is none, or its number is null, the record is
        // kept.
        if(transactionSetMemberGroupOrPolicyNumber != null){
            FileRecordView subscriberFileRecordView = null;

            if(LoopUtil.isSubscriber(fileRecordView)) {
                subscriberFileRecordView = fileRecordView;
            }
            else{
                if(subscriberFileRecordViews != null){
                    subscriberFileRecordView = subscriberFileRecordViews.get(fileRecordView.getPlanType());
                }
            }

            if(subscriberFileRecordView != null) {
                String memberGroupOrPolicyNumber = subscriberFileRecordView.getMemberGroupOrPolicyNumber();
                if (memberGroupOrPolicyNumber != null) {
                    //skip records outside this transaction set's group or policy number
                    if (!memberGroupOrPolicyNumber.contains(transactionSetMemberGroupOrPolicyNumber)) {
                        if (!LoopUtil.isSubscriber(fileRecordView)) {
                            entityManager.detach(fileRecordView);
                        }
                        // Skipped records are not counted, do not load the interchange header and
                        // do not open a transaction set.
                        return;
                    }
                }
            }
        }

        // Only the first kept record enters this block; noResults is cleared at its end.
        if (noResults) {
            try {
                interchange.loadRecord(fileRecordView, null);
            } catch (IllegalElementException | IllegalSegmentException e) {
                throw new RuntimeException(e);
            }

            try {
                interchange.validate();
            } catch (Ansi5010ExceptionBase e) {
                String detail = String.format("Cause: %s: %s", e.getSubCategory(), e.getDetail());

                // The validation failure is reported as a FileCreationException, wrapped in
                // RuntimeException so it can leave accept.
                try {
                    throw new FileCreationException("Fatal error creating file.", detail);
                } catch (FileCreationException e1) {
                    throw new RuntimeException(e1);
                }
            }

            interchange.print(printer);

            // Later records' soft limit values are never read.
            membersPerTransactionSetSoftLimit = fileRecordView.getMembersPerTransactionSetSoftLimit();
            noResults = false;
        }


        // Rollover happens only when a new subscriber starts, so one subscriber's records stay in
        // one set. Example with a soft limit of 100: a new subscriber arriving when the count is
        // 101 prints the open set and starts another; at 100 it does not.
        if (writeFooterAndStartNewHeader(isNewSubscriber)) {

            try {
                endTransactionSet();
            } catch (Ansi5010ExceptionBase e) {
                throw new RuntimeException(e);
            }

            // The count restarts at 1 here and reaches 2 after this record, while the first set
            // reaches 1 after its first record.
            fileRecordViewCount = 1;
            createNewTransactionSet();
        }

        // The first transaction set is created lazily, on the first kept record.
        if (transactionSet == null) {
            createNewTransactionSet();
        }

        try {
            transactionSet.loadRecord(fileRecordView, subscriberFileRecordViews);
        } catch (IllegalElementException | IllegalSegmentException e) {
            throw new RuntimeException(e);
        }

        /* subscriber records stay attached until the next subscriber starts */
        if (!LoopUtil.isSubscriber(fileRecordView)) {
            entityManager.detach(fileRecordView);
        }

        // Counted only after a successful load, so a record that throws is not counted.
        fileRecordViewCount++;
    }
    /**
     * True when no holder exists, or when the holder has no subscriber ID because it was built
     * from a non-subscriber record. It is also true when a subscriber record carries a different
     * subscriber ID, compared ignoring case. A non-subscriber record never starts a new subscriber
     * once an ID is known. A subscriber record with a null subscriber ID throws
     * NullPointerException at the comparison.
     */
    private boolean isNewSubscriber(FileRecordView fileRecordView) {

        if (subscriberFileRecordViews == null ) {
            return true;
        }

        if (subscriberFileRecordViews.getSubscriberId() == null) {
            return true;
        }

        return (LoopUtil.isSubscriber(fileRecordView)
                && !fileRecordView.getSubscriberId().equalsIgnoreCase(subscriberFileRecordViews.getSubscriberId()));
    }

    /**
     * False before any set exists. Otherwise it is true only for a new subscriber when the count
     * is strictly above the limit, so a limit of 0 rolls over at every new subscriber after the
     * first record.
     */
    private boolean writeFooterAndStartNewHeader(boolean isNewSubscriber) {

        if (transactionSet == null) {
            return false;
        }

        if (isNewSubscriber && fileRecordViewCount > membersPerTransactionSetSoftLimit) {
            return true;
        }

        return false;
    }

    /**
     * Validates and prints the open set only when records were loaded into it, then resets the
     * count.
     */
    public void endTransactionSet() throws Ansi5010ExceptionBase {
        if (fileRecordViewCount > 0) {
            validateAndPrintHeader(transactionSet, printer);
        }

        /* start again */
        fileRecordViewCount = 0;
    }

    // Saves a new transaction set record and starts its loop.
    public void createNewTransactionSet() {
        // The saved row takes the file id as its functional group id and the new count as its
        // control number; its generated id becomes the loop's reference number.
        Long fileId = ansi5010Properties.getFileId();
        transactionSetCount++;
        TransactionSet transactionSet = new TransactionSet();
        transactionSet.setFunctionalGroupId(fileId);
        transactionSet.setTransactionSetControlNumber(transactionSetCount);
        // The instance returned by save is used because it carries the generated id; it is
        // detached right after.
        transactionSet = transactionSetService.save(transactionSet);
        Long transactionSetReferenceNumber = transactionSet.getTransactionSetId();
        entityManager.detach(transactionSet);

        // Replaces the previous loop. The interchange is cast to LoopInterchange, so the factory
        // must have created one of that type.
        this.transactionSet = loopFactory.createTransactionSet(transactionSetCount, transactionSetReferenceNumber, loopFactory, exceptionService,
                fileInstanceFileRecordService, (LoopInterchange)interchange);
    }

    /**
     * Validation runs before printing, so an invalid loop throws without printing anything.
     */
    private void validateAndPrintHeader(Loop loop, Printer printer) throws Ansi5010ExceptionBase {
        loop.validate();
        loop.print(printer);
    }

    /**
     * init clears this value, so set it after init and before the first record.
     */
    public void setTransactionSetMemberGroupOrPolicyNumber(String transactionSetMemberGroupOrPolicyNumber) {
        this.transactionSetMemberGroupOrPolicyNumber = transactionSetMemberGroupOrPolicyNumber;
    }
}

/*
 * Runs one Chubb file job. It looks up the file instance view by the id held in ChubbProperties,
 * loads further settings from that view, validates them, and fills the sent-data cache. It then
 * opens the output, either standard output for "-" or a new file, and builds a ChubbFile from the
 * stream, properties, record factory, cache and a mapper that streams ordered data records from
 * the database. The whole file is written through createFile. Afterwards the stream is closed
 * unless it is standard output.
 */
package com.milavik.cvf.files.risk.chubb;

import com.milavik.cvf.files.FileJobRunner;
import com.milavik.cvf.files.MilaVikFile;
import com.milavik.cvf.files.MilaVikFileException;
import com.milavik.cvf.jpa.sith.hedi.domain.files.ChubbFileInstanceView;
import com.milavik.cvf.jpa.sith.hedi.service.files.ChubbDataRecordViewService;
import com.milavik.cvf.jpa.sith.hedi.service.files.ChubbFileInstanceViewService;

import java.io.FileNotFoundException;
import java.io.PrintStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Component;

@Component
public class Chubb implements FileJobRunner {
    private static final Log LOG = LogFactory.getLog(Chubb.class);

    private final ChubbDataRecordViewService chubbDataRecordService;
    private final ChubbProperties chubbProperties;
    private final ChubbFileInstanceViewService chubbFileInstanceViewService;
    private final ChubbFileRecordFactory chubbFileRecordFactory;
    private final ChubbSentDataCache chubbSentDataCache;

    public Chubb(ChubbDataRecordViewService chubbDataRecordService,
                 ChubbProperties chubbProperties,
                 ChubbFileInstanceViewService chubbFileInstanceViewService,
                 ChubbFileRecordFactory chubbFileRecordFactory,
                 ChubbSentDataCache chubbSentDataCache) {
        this.chubbDataRecordService = chubbDataRecordService;
        this.chubbProperties = chubbProperties;
        this.chubbFileInstanceViewService = chubbFileInstanceViewService;
        this.chubbFileRecordFactory = chubbFileRecordFactory;
        this.chubbSentDataCache = chubbSentDataCache;
    }

    @Override
    public void run() throws FileNotFoundException, MilaVikFileException {
        LOG.debug("Begin Chubb.");
        // A null result means no file instance exists for the configured id, and the run stops
        // with an IllegalArgumentException naming that id.
        ChubbFileInstanceView chubbFileInstanceView = chubbFileInstanceViewService.getChubbFileInstanceView(chubbProperties.getChubbFileInstanceId());

        if (chubbFileInstanceView == null) {
            throw new IllegalArgumentException(
                    "Could not find transmissions.file_instance " + chubbProperties.getChubbFileInstanceId()
                    + " for Chubb.");
        }

        // Loading from the view comes before validation, so the checks see the properties as they
        // stand after the view's values are applied.
        chubbProperties.loadChubbProperties(chubbFileInstanceView);
        chubbProperties.checkForRequiredArguments();
        LOG.debug("Loading previously sent data for Chubb.");
        // The cache is filled before any output is written, because ChubbFile receives this same
        // instance.
        chubbSentDataCache.loadCaches();
        LOG.debug("Done loading previously sent data for Chubb.");

        String outputFilePath = chubbProperties.getOutputFilePath();
        PrintStream outputFilePrintStream = null;

        try {
            LOG.debug("Writing Chubb file to " + outputFilePath);
            // "-" writes to standard output
            outputFilePrintStream = "-".equalsIgnoreCase(outputFilePath) ? System.out : new PrintStream(outputFilePath);

            // The lambda defers the query until ChubbFile invokes it. The effective date, vendor
            // id and plan year start are read from the properties at that moment and passed to
            // mapAllRecentOrdered, which feeds each record to the given consumer.
            ChubbRecordMapper chubbRecordMapper = (chubbDataRecordViewConsumer) ->
                    chubbDataRecordService
                            .mapAllRecentOrdered(
                                    chubbDataRecordViewConsumer,
                                    chubbProperties.getEffectiveDate(),
                                    chubbProperties.getVendorId(),
                                    chubbProperties.getPlanYearStartDate());

            MilaVikFile milaVikFile = new ChubbFile(outputFilePrintStream,
                    chubbProperties,
                    chubbRecordMapper,
                    chubbFileRecordFactory,
                    chubbSentDataCache);

            milaVikFile.createFile();
        } finally {
            // Any RuntimeException from close is swallowed so that it cannot replace an exception
            // already thrown from the try block.
            try {
                // Standard output is left open so later output to the console still works. The
                // null check covers the case where the PrintStream constructor threw
                // FileNotFoundException and no stream was assigned.
                if (!"-".equalsIgnoreCase(outputFilePath) && outputFilePrintStream != null) {
                    outputFilePrintStream.close();
                }
            } catch (RuntimeException e) {
                // no-op
            }
        }
        LOG.debug("Done Chubb.");
    }
}

/*
 * Writes one ANSI 5010 file for the configured file id. It loads the file instance view, chooses a
 * LoopFactory from the definition name, and builds a FilePrinter from the instance's separators
 * and the print stream set beforehand. It initialises the record processor with that factory and
 * printer. Records are then streamed through the processor either once for the whole file or once
 * per member group or policy number, with each pass closing its transaction set, and the
 * interchange is closed at the end.
 */
package com.milavik.cvf.files.ansi5010;

import com.milavik.cvf.files.MilaVikFile;
import com.milavik.cvf.files.ansi5010.exceptions.Ansi5010ExceptionBase;
import com.milavik.cvf.files.ansi5010.exceptions.FileCreationException;
import com.milavik.cvf.files.ansi5010.loops.LoopFactory;
import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileInstanceView;
import com.milavik.cvf.jpa.sith.hedi.service.ansi5010.FileInstanceViewService;
import com.milavik.cvf.jpa.sith.hedi.service.ansi5010.FileRecordViewService;

import java.io.PrintStream;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class Ansi5010File implements MilaVikFile {
    /**
     * Elements are always separated by '*'; only the other separators come from the file
     * configuration.
     */
    private final static Character DEFAULT_ELEMENT_SEPARATOR = '*';
    private final Ansi5010Properties ansi5010Properties;
    private final FileRecordViewService fileRecordViewService;
    private final FileInstanceViewService fileInstanceViewService;
    private final FileRecordViewProcessor fileRecordViewProcessor;
    /**
     * Set through setPrintStream before createFile. createPrinter passes it on without a check, so
     * if it was never set, a null stream reaches the printer.
     */
    private PrintStream printStream;

    public Ansi5010File(Ansi5010Properties ansi5010Properties,
                        FileRecordViewService fileRecordViewService,
                        FileInstanceViewService fileInstanceViewService,
                        FileRecordViewProcessor fileRecordViewProcessor) {
        this.ansi5010Properties = ansi5010Properties;
        this.fileRecordViewService = fileRecordViewService;
        this.fileInstanceViewService = fileInstanceViewService;
        this.fileRecordViewProcessor = fileRecordViewProcessor;
    }

    @Override
    public void createFile() throws Ansi5010ExceptionBase {
        FileInstanceView fileInstanceView = fileInstanceViewService.getFileInstanceView(ansi5010Properties.getFileId());
        String fileDefinitionName = fileInstanceView.getFileDefinitionName();
        LoopFactory loopFactory = LoopFactory.getLoopFactory(fileDefinitionName);
        Printer printer = createPrinter(fileInstanceView, printStream);
        // init receives the loop factory and printer before any record is mapped through the
        // processor.
        fileRecordViewProcessor.init(loopFactory, printer);

        if (loopFactory.groupTransactionSetsByMemberGroupOrPolicyNumber()) {
            List<String> memberGroupOrPolicyNumbers = fileRecordViewService.getMemberGroupOrPolicyNumbersForFileInstanceId(
                    ansi5010Properties.getFileId());

            // Each pass streams every record of the file instance while the current group is set
            // on the processor, then ends that transaction set and starts the next one.
            for (String memberGroupOrPolicyNumber : memberGroupOrPolicyNumbers) {
                fileRecordViewProcessor.setTransactionSetMemberGroupOrPolicyNumber(memberGroupOrPolicyNumber);
                fileRecordViewService.mapAllMatchingFileInstanceId(ansi5010Properties.getFileId(), fileRecordViewProcessor);
                fileRecordViewProcessor.endTransactionSet();
                fileRecordViewProcessor.createNewTransactionSet();
            }
        } else
            fileRecordViewService.mapAllMatchingFileInstanceId(ansi5010Properties.getFileId(), fileRecordViewProcessor);

        // Runs in both branches; after the grouped loop it follows the last
        // createNewTransactionSet call.
        fileRecordViewProcessor.endTransactionSet();
        fileRecordViewProcessor.endInterchange();
    }

    private Printer createPrinter(FileInstanceView fileInstanceView, PrintStream printStream) throws FileCreationException {
        String componentElementSeparator = fileInstanceView.getComponentElementSeparator();
        String repetitionSeparator = fileInstanceView.getRepetitionSeparator();
        String segmentSeparator = fileInstanceView.getSegmentSeparator();
        String segmentSupplementalSeparator = fileInstanceView.getSegmentSupplementalSeparator();

        // Component, repetition and segment separators are required. Only the supplemental
        // separator may be missing, and in that case nothing is printed after each segment
        // separator.
        return new FilePrinter(printStream,
                DEFAULT_ELEMENT_SEPARATOR,
                convertSeparator(componentElementSeparator, true, "Component Element Separator"),
                convertSeparator(repetitionSeparator, true, "Repetition Separator"),
                convertSeparator(segmentSeparator, true, "Segment Separator"),
                convertSeparator(segmentSupplementalSeparator, false, "Segment Supplemental Separator"));
    }

    /**
     * Turns a configured separator string into one character. For example, "~" gives '~', and the
     * two characters backslash and n give a newline. Null gives null when the separator is
     * optional, while "~~" or an empty string throws FileCreationException with detail such as
     * "Invalid Segment Separator: ~~."
     */
    private Character convertSeparator(String separator, boolean isRequired, String name) throws FileCreationException {
        final String subCategory = "Invalid file configuration.";

        if (separator == null) {
            if (isRequired) {
                String detail = name + " is required.";
                throw new FileCreationException(subCategory, detail);
            }

            return null;
        }

        // the configuration stores a newline as the two characters "\n"
        if ("\\n".equalsIgnoreCase(separator)) return '\n';

        if (separator.length() != 1) {
            String detail = String.format("Invalid %s: %s.", name, separator);
            throw new FileCreationException(subCategory, detail);
        }

        return separator.charAt(0);
    }

    public PrintStream getPrintStream() {
        return printStream;
    }

    public void setPrintStream(PrintStream printStream) {
        this.printStream = printStream;
    }
}

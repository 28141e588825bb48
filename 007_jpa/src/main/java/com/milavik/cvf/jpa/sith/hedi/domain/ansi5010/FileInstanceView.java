package com.milavik.cvf.jpa.sith.hedi.domain.ansi5010;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Read-only mapping of a file instance row in the ansi5010 schema: the name of its file
 * definition and the separators its file is written with. The key is the file instance id, and it
 * is never generated here.
 */
@Entity
@Table(schema = "ansi5010")
public class FileInstanceView {
    @Id
    private Long fileInstanceId;
    private String fileDefinitionName;
    /**
     * Each separator is held as text; a newline is stored as the two characters "\n".
     */
    private String componentElementSeparator;
    private String repetitionSeparator;
    private String segmentSeparator;
    /**
     * Optional; null when nothing follows the segment separator.
     */
    private String segmentSupplementalSeparator;

    public String getFileDefinitionName() {
        return fileDefinitionName;
    }

    public String getComponentElementSeparator() {
        return componentElementSeparator;
    }

    public String getRepetitionSeparator() {
        return repetitionSeparator;
    }

    /**
     * Returns the stored text, so a newline separator comes back as two characters, not as a line
     * break.
     */
    public String getSegmentSeparator() {
        return segmentSeparator;
    }

    /**
     * May return null; appending it unchecked to a StringBuilder writes the word null.
     */
    public String getSegmentSupplementalSeparator() {
        return segmentSupplementalSeparator;
    }
}

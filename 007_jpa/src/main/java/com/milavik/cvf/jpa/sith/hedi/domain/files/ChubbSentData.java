package com.milavik.cvf.jpa.sith.hedi.domain.files;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/*
    Records of database table files.ChubbSentData, with an identity generated key chubbSentDataId.
 */
@Entity
@Table(schema = "files")
public class ChubbSentData extends ChubbSent {

    /**
     * The database assigns this value on insert, so it stays null until the entity is flushed.
     * Because equals ignores it, a saved row and an unsaved copy with the same fields compare
     * equal.
     */
    @Id
    @GeneratedValue(strategy=GenerationType.IDENTITY)
    private Long chubbSentDataId;

    /*  Bean Getters and Setters
     */
    public Long getChubbSentDataId() {
        return chubbSentDataId;
    }

    public void setChubbSentDataId(Long chubbSentDataId) {
        this.chubbSentDataId = chubbSentDataId;
    }
}

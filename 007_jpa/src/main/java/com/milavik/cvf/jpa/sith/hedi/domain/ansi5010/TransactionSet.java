/*
 * Maps one row of the transaction_set table in the ansi5010 schema, holding its functional group
 * by id, a control number and a creation time that Hibernate stamps on first insert.
 */
package com.milavik.cvf.jpa.sith.hedi.domain.ansi5010;

import java.sql.Timestamp;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.CreationTimestamp;

@Entity
@Table(schema = "ansi5010")
public class TransactionSet
{
    /**
     * Generated by the database on insert; null until the entity is persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long transactionSetId;

    /**
     * A plain id rather than an association, so JPA neither loads nor checks the group row, and
     * the caller must set the value.
     */
    private Long functionalGroupId;

    private Integer transactionSetControlNumber;

    /**
     * Hibernate sets this from the current time when the row is inserted and does not refresh it
     * on later updates.
     */
    @CreationTimestamp
    private Timestamp transactionSetCreated;

    public Long getTransactionSetId() {
        return transactionSetId;
    }

    public void setTransactionSetId(Long transactionSetId) {
        this.transactionSetId = transactionSetId;
    }

    public Long getFunctionalGroupId() {
        return functionalGroupId;
    }

    public void setFunctionalGroupId(Long functionalGroupId) {
        this.functionalGroupId = functionalGroupId;
    }

    public Integer getTransactionSetControlNumber() {
        return transactionSetControlNumber;
    }

    public void setTransactionSetControlNumber(Integer transactionSetControlNumber) {
        this.transactionSetControlNumber = transactionSetControlNumber;
    }

    public Timestamp getTransactionSetCreated() {
        return transactionSetCreated;
    }

    public void setTransactionSetCreated(Timestamp transactionSetCreated) {
        this.transactionSetCreated = transactionSetCreated;
    }

    @Override
    public String toString() {
        return "TransactionSet{" +
                "transactionSetId=" + transactionSetId +
                ", functionalGroupId=" + functionalGroupId +
                ", transactionSetControlNumber=" + transactionSetControlNumber +
                ", transactionSetCreated=" + transactionSetCreated +
                '}';
    }
}

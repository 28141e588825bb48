/*
 * Turns TalxPayrollBase rows into new TalxFilePayroll entities tagged with a file instance id and
 * stores them. They are saved either one at a time or as a whole collection in one saveAll call.
 * All public methods run in a transaction on sithHediTransactionManager, and the class offers no
 * reads.
 */
package com.milavik.cvf.jpa.sith.hedi.service.files;

import com.milavik.cvf.jpa.sith.hedi.domain.files.TalxFilePayroll;
import com.milavik.cvf.jpa.sith.hedi.domain.files.TalxPayrollBase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
@Transactional(transactionManager = "sithHediTransactionManager")
public class TalxFilePayrollService
{
    private final TalxFilePayrollRepository talxFilePayrollRepository;

    public TalxFilePayrollService( final TalxFilePayrollRepository talxFilePayrollRepository )
    {
        this.talxFilePayrollRepository = talxFilePayrollRepository;
    }

    public void save( final TalxFilePayroll talxFilePayroll )
    {
        talxFilePayrollRepository.save( talxFilePayroll );
    }

    /**
     * Converts every element before anything reaches the repository, then hands the full list to
     * saveAll, so a conversion failure such as a null element leaves nothing saved. Example: 500
     * bases with fileInstanceId 9 give a list sized 500 up front, 500 new entities carrying 9, and
     * one saveAll call. An empty collection still calls saveAll, with an empty list.
     */
    public void save( final Collection<TalxPayrollBase> talxPayrollBases, final Long fileInstanceId )
    {
        final List<TalxFilePayroll> talxFilePayrolls = new ArrayList<>( talxPayrollBases.size() );
        talxPayrollBases.forEach( talxPayrollBase -> talxFilePayrolls.add( convertToTalxFilePayroll( talxPayrollBase, fileInstanceId ) ) );
        talxFilePayrollRepository.saveAll( talxFilePayrolls );
    }

    /**
     * Copies the key, identifiers, pay period and check dates, and the wage, hour and Ytd amounts
     * one to one, with no conversion. Only fileInstanceId comes from outside, so a field added to
     * both types must be copied here or it stays unset.
     */
    private TalxFilePayroll convertToTalxFilePayroll( final TalxPayrollBase talxPayrollBase, final Long fileInstanceId )
    {
        final TalxFilePayroll talxFilePayroll = new TalxFilePayroll();

        talxFilePayroll.setFileInstanceId( fileInstanceId );
        talxFilePayroll.setKey( talxPayrollBase.getKey() );
        talxFilePayroll.setSsn( talxPayrollBase.getSsn() );
        talxFilePayroll.setFein( talxPayrollBase.getFein() );
        talxFilePayroll.setSuiAccountNumber( talxPayrollBase.getSuiAccountNumber() );
        talxFilePayroll.setWorkStateAbbreviation( talxPayrollBase.getWorkStateAbbreviation() );
        talxFilePayroll.setWorkLocationCode( talxPayrollBase.getWorkLocationCode() );
        talxFilePayroll.setPayFrequency( talxPayrollBase.getPayFrequency() );
        talxFilePayroll.setPayPeriodEndDate( talxPayrollBase.getPayPeriodEndDate() );
        talxFilePayroll.setCheckDate( talxPayrollBase.getCheckDate() );
        talxFilePayroll.setPayCode( talxPayrollBase.getPayCode() );
        talxFilePayroll.setGrossWages( talxPayrollBase.getGrossWages() );
        talxFilePayroll.setNetPay( talxPayrollBase.getNetPay() );
        talxFilePayroll.setTotalHoursWorked( talxPayrollBase.getTotalHoursWorked() );
        talxFilePayroll.setSuiGrossWages( talxPayrollBase.getSuiGrossWages() );
        talxFilePayroll.setPayType1( talxPayrollBase.getPayType1() );
        talxFilePayroll.setPayType1Hours( talxPayrollBase.getPayType1Hours() );
        talxFilePayroll.setPayType1GrossWages( talxPayrollBase.getPayType1GrossWages() );
        talxFilePayroll.setPayType2( talxPayrollBase.getPayType2() );
        talxFilePayroll.setPayType2Hours( talxPayrollBase.getPayType2Hours() );
        talxFilePayroll.setPayType2GrossWages( talxPayrollBase.getPayType2GrossWages() );
        talxFilePayroll.setYtdGrossBasePay( talxPayrollBase.getYtdGrossBasePay() );
        talxFilePayroll.setYtdGrossOverTimePay( talxPayrollBase.getYtdGrossOverTimePay() );
        talxFilePayroll.setYtdGrossCommissionPay( talxPayrollBase.getYtdGrossCommissionPay() );
        talxFilePayroll.setYtdGrossBonusPay( talxPayrollBase.getYtdGrossBonusPay() );
        talxFilePayroll.setYtdGrossOtherPay( talxPayrollBase.getYtdGrossOtherPay() );

        return talxFilePayroll;
    }
}

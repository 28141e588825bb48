/*
 * Derives dates from a company's effective-dated rows, fetched newest first. The change-date
 * method finds the oldest row of the most recent run of rows whose WC flag is not Y, provided an
 * older Y row follows that run; failing that, it repeats the same search with pfCorp membership in
 * the given list standing in for Y. The termination method returns the first non-null termination
 * date in that order.
 */
package com.milavik.cvf.jpa.sith.hedi.service.p;

import com.milavik.cvf.jpa.sith.hedi.domain.p.PsT2CloptnEffdt;

import java.sql.Date;
import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
@Transactional(transactionManager = "sithHediTransactionManager")
public class PsT2CloptnEffdtServiceImpl implements PsT2CloptnEffdtService {
    public PsT2CloptnEffdtServiceImpl(PsT2CloptnEffdtRepository psT2CloptnEffdtRepository) {
        this.psT2CloptnEffdtRepository = psT2CloptnEffdtRepository;
    }

    @Override
    public Date getEffDtOfWcChangeOrPfCorpChange(String company, List<String> pfCorps) {
        PsT2CloptnEffdt result = null;
        boolean haveY = false;
        boolean haveResult = false;
        for (PsT2CloptnEffdt psT2CloptnEffdt : psT2CloptnEffdtRepository.findByCompanyOrderByEffdtDesc(company)) {
            // E.g. newest first not-Y day 30, not-Y day 20, Y day 10: result moves to day 30, then
            // day 20, then the Y row stops the loop and day 20 is used. Leading Y rows are skipped
            // because result is still null.
            if (!"Y".equalsIgnoreCase(psT2CloptnEffdt.getT2WcCovrgOptn())) {
                result = psT2CloptnEffdt;
            }
            else {
                if (result != null) {
                    haveResult = true;
                    break;
                }
            }
        }

        // The second query runs only when the first pass found no qualifying run; result is reset
        // so a trailing not-Y run with no older Y row cannot be returned.
        if (!haveResult) {
            result = null;
            for (PsT2CloptnEffdt psT2CloptnEffdt : psT2CloptnEffdtRepository.findByCompanyOrderByEffdtDesc(company)) {
                String pfCorp = psT2CloptnEffdt.getPfCorp();
                // Rows whose pfCorp is in the list end a run like Y rows did, and rows outside it
                // extend the run.
                if (pfCorps.contains(pfCorp)) {
                    if (result != null) {
                        haveResult = true;
                        break;
                    }
                }
                else {
                    result = psT2CloptnEffdt;
                }
            }
        }

        // Null when neither pass found a run with an older boundary row, including when the
        // company has no rows.
        if (haveResult) return result.getEffdt();
        return null;
    }

    @Override
    public Date getTerminationDate(String company) {
        // The most recent row that carries a termination date wins; null when no row has one.
        for (PsT2CloptnEffdt psT2CloptnEffdt : psT2CloptnEffdtRepository.findByCompanyOrderByEffdtDesc(company)) {
            Date terminationDate = psT2CloptnEffdt.getT2CompTermDt();
            if (terminationDate != null) return terminationDate;
        }
        return null;
    }

    private final PsT2CloptnEffdtRepository psT2CloptnEffdtRepository;
}

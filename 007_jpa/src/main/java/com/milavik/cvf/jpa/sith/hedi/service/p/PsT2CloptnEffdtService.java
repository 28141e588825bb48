/*
 * Contract for two lookups over one company's effective-dated history: a change date and a
 * termination date.
 */
package com.milavik.cvf.jpa.sith.hedi.service.p;

import java.sql.Date;
import java.util.List;

public interface PsT2CloptnEffdtService {
    Date getEffDtOfWcChangeOrPfCorpChange(String company, List<String> pfCorps);
    Date getTerminationDate(String company);
}

/*
 * Declares reading sent Chubb views for a plan year and file definition, in order.
 */
package com.milavik.cvf.jpa.sith.hedi.service.files;

import com.milavik.cvf.jpa.sith.hedi.domain.files.ChubbSentView;

import java.util.List;

@FunctionalInterface
public interface ChubbSentViewService
{
    List<ChubbSentView> getSentChubbDataOrdered(Integer planYear, String fileDefinitionName);
}

/*
 * Declares fetching the Chubb file instance view for one file instance id.
 */
package com.milavik.cvf.jpa.sith.hedi.service.files;

import com.milavik.cvf.jpa.sith.hedi.domain.files.ChubbFileInstanceView;

@FunctionalInterface
public interface ChubbFileInstanceViewService
{
    ChubbFileInstanceView getChubbFileInstanceView(Long fileInstanceId);
}

/*
 * Adds the record's marital status code to the DMG segment. Everything else, including the N4
 * country and location handling, comes from the X2 loop 2100A.
 */
package com.milavik.cvf.files.ansi5010.loops.guardianx11;

import com.milavik.cvf.files.ansi5010.loops.Loop;
import com.milavik.cvf.files.ansi5010.loops.LoopFactory;
import com.milavik.cvf.files.ansi5010.loops.guardianx2.GuardianX2Loop2100A;
import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileRecordView;

public class GuardianX11Loop2100A extends GuardianX2Loop2100A {
    public GuardianX11Loop2100A(LoopFactory loopFactory, Loop parentLoop) {
        super(loopFactory, parentLoop);
    }

    @Override
    protected void loadSegmentDmg(FileRecordView fileRecordView) {
        // The parent fills DMG first, so the marital status written next is not overwritten by it.
        super.loadSegmentDmg(fileRecordView);
        segmentDmg.setMaritalStatusCode(fileRecordView.getMaritalStatusCode());
    }
}

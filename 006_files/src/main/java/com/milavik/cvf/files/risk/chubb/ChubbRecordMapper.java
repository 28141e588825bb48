/*
 * Lets an implementation hand ChubbDataRecordView records to a supplied consumer instead of
 * returning them.
 */
package com.milavik.cvf.files.risk.chubb;

import com.milavik.cvf.jpa.sith.hedi.domain.files.ChubbDataRecordView;

import java.util.function.Consumer;

@FunctionalInterface
public interface ChubbRecordMapper {
  void map(Consumer<ChubbDataRecordView> consumer);
}

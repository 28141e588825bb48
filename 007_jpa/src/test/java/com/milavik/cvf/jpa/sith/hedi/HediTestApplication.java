package com.milavik.cvf.jpa.sith.hedi;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Import;

/**
 * Starts SithHediConfig the way the file jobs program does, for tests against the local hedi
 * database.
 */
@SpringBootApplication
@Import(SithHediConfig.class)
public class HediTestApplication
{
}

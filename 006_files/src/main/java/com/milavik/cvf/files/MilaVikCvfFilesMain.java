/*
 * Spring Boot entry point. Importing SithHediConfig makes its beans available to the file jobs,
 * and Job then runs as a command-line runner on startup.
 */
package com.milavik.cvf.files;

import com.milavik.cvf.jpa.sith.hedi.SithHediConfig;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Import;

@SpringBootApplication
@Import(SithHediConfig.class)
public class MilaVikCvfFilesMain {
    public static void main(String [] args) {
        SpringApplication.run(MilaVikCvfFilesMain.class, args);
    }
}

/*
 * Command-line work that runs once at Spring Boot startup unless the excludeCommandLineRunners
 * profile is active. It picks one of three modes from Spring properties, checked in order: encrypt
 * prompts for a password, decrypt prints a decrypted property value, and otherwise a file job is
 * looked up by bean name and run. Only one mode runs per start, because each mode returns or
 * throws before the next one is checked.
 */
package com.milavik.cvf.files;

import com.milavik.cvf.files.poi.util.MilaVikTempFileCreationStrategy;
import com.milavik.cvf.jpa.Decrypt;
import com.milavik.cvf.jpa.Encrypt;

import org.apache.poi.util.TempFile;
import org.springframework.boot.CommandLineRunner;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Profile;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

@Profile("!excludeCommandLineRunners")
@Component
public class Job implements CommandLineRunner {
    private final ApplicationContext applicationContext;
    private final Environment environment;

    public Job(ApplicationContext applicationContext, Environment environment) {
        this.applicationContext = applicationContext;
        this.environment = environment;
    }

    @Override
    public void run(String... args) throws Exception {
        // Only the presence of the encrypt property matters, so --encrypt with no value is enough.
        if (environment.containsProperty("encrypt")) {
            System.out.println("Type or paste your plain text password below then hit Enter."
                    + " The encrypted password will be displayed.");
            Encrypt.encryptPassword();
            return;
        }

        // The decrypt value names another property; for example --decrypt=db.password decrypts the
        // value stored under db.password.
        String propertyToDecrypt = environment.getProperty("decrypt");
        if (propertyToDecrypt != null) {
            String passwordFunction = environment.getProperty(propertyToDecrypt);
            if (passwordFunction == null) {
                throw new IllegalArgumentException("You must provide the property in the --decrypt arg.");
            }
            String decryptedPassword = Decrypt.decrypt(passwordFunction);
            System.out.println("Decrypted value: ");
            System.out.println(decryptedPassword);
            return;
        }

        // Both spellings are accepted, and the underscore form wins when both are set.
        String fileName = environment.getProperty("file_name");
        if (fileName == null) {
            fileName = environment.getProperty("file-name");
        }

        if (fileName == null) {
            throw new IllegalArgumentException("--file_name is required.");
        }

        // The POI temp file strategy is set before the job bean runs, so any POI temp files the
        // job creates use it.
        TempFile.setTempFileCreationStrategy(new MilaVikTempFileCreationStrategy());
        FileJobRunner fileJobRunner = applicationContext.getBean(fileName, FileJobRunner.class);
        if (fileJobRunner == null) {
            throw new IllegalArgumentException("--file_name does not name a valid file.");
        }

        fileJobRunner.run();
    }
}

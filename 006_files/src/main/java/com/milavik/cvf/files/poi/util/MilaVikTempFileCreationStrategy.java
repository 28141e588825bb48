/*
 * Gives Apache POI its temporary files and directories through java.nio Files in the default
 * temporary directory, handing each back as a java.io.File.
 */
package com.milavik.cvf.files.poi.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.apache.poi.util.TempFileCreationStrategy;

public class MilaVikTempFileCreationStrategy implements TempFileCreationStrategy {
	@Override
	public File createTempFile(final String prefix, final String suffix) throws IOException {
		return Files.createTempFile(prefix, suffix).toFile();
	}

	@Override
	public File createTempDirectory(final String prefix) throws IOException {
		return Files.createTempDirectory(prefix).toFile();
	}
}

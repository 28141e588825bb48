package com.milavik.cvf.files.ansi5010.loops;

import com.milavik.cvf.files.ansi5010.exceptions.FileCreationException;
import com.milavik.cvf.files.ansi5010.loops.aetnax2.AetnaX2LoopFactory;
import com.milavik.cvf.files.ansi5010.loops.bluecrossidahox3.BlueCrossIdahoX3LoopFactory;
import com.milavik.cvf.files.ansi5010.loops.blueshieldcax2.BlueShieldCaX2LoopFactory;
import com.milavik.cvf.files.ansi5010.loops.deltadentalx11.DeltaDentalX11LoopFactory;
import com.milavik.cvf.files.ansi5010.loops.eyemedx2.EyemedX2LoopFactory;
import com.milavik.cvf.files.ansi5010.loops.floridabluex2.FloridaBlueX2LoopFactory;
import com.milavik.cvf.files.ansi5010.loops.guardianx11.GuardianX11LoopFactory;
import com.milavik.cvf.files.ansi5010.loops.guardianx2.GuardianX2LoopFactory;
import com.milavik.cvf.files.ansi5010.loops.kaiserx2.KaiserX2LoopFactory;
import com.milavik.cvf.files.ansi5010.loops.tuftsx2.TuftsX2LoopFactory;
import com.milavik.cvf.files.ansi5010.loops.vspx11.VspX11LoopFactory;
import com.milavik.cvf.files.ansi5010.loops.vspx4.VspX4LoopFactory;
import com.milavik.cvf.jpa.sith.hedi.service.ansi5010.ExceptionService;
import com.milavik.cvf.jpa.sith.hedi.service.ansi5010.FileInstanceFileRecordService;

/**
 * Chooses which loop objects build an ANSI 834 enrollment file; a carrier factory overrides only
 * the defaults whose loops differ for that carrier.
 */
public interface LoopFactory {

	/**
	 * The file name must match a case label exactly, including case and spacing; a name with no
	 * matching case ends in a FileCreationException, and a null name throws NullPointerException
	 * from the switch before any case is tried.
	 */
	static LoopFactory getLoopFactory(final String fileName) throws FileCreationException {
		// takes the file name in ANSI 834 file of an enrollment file and determines if
		// we are capable of loading the file
		// then it returns a specific kind of loop factory that would be needed to load
		// the file or exception if it can't

		switch (fileName) {
			case "Aetna 834 X2":
				// enrollment file from Aetna
				return new AetnaX2LoopFactory();
			case "Florida Blue 834 X2":
				// enrollment file from Florida Blue
				return new FloridaBlueX2LoopFactory();
			case "Blue Shield CA 834 X2":
				return new BlueShieldCaX2LoopFactory();
			// These four labels fall through to one return, so every Kaiser region gets the same
			// loop factory; a new Kaiser region needs only another label here.
			case "Kaiser CA 834 X2":
			case "Kaiser CO 834 X2":
			case "Kaiser GA 834 X2":
			case "Kaiser HI 834 X2":
				// enrollment files from Kaiser
				// notice all 4 of these enrollment files from Kaiser share the same loop factory
				return new KaiserX2LoopFactory();
			case "Guardian 834 X2":
				// enrollment file from Guardian
				return new GuardianX2LoopFactory();
			case "Guardian 834 X11":
				// also enrollment file from Guardian
				return new GuardianX11LoopFactory();
			case "Eyemed 834 X2":
				// enrollment file from Eyemed
				return new EyemedX2LoopFactory();
			case "Tufts 834 X2":
				// enrollment file from Tufts
				return new TuftsX2LoopFactory();
			case "Delta Dental 834 X11":
				// enrollment file from Delta Dental
				return new DeltaDentalX11LoopFactory();
			case "VSP 834 X11":
				return new VspX11LoopFactory();
			case "Blue Cross of Idaho 834 X3":
				return new BlueCrossIdahoX3LoopFactory();
			case "VSP 834 X4":
				return new VspX4LoopFactory();
			default:
				// throw an exception if unknown file name
				throw new FileCreationException("UNKNOWN FILE NAME",
						String.format("File name not recognized: %s.", fileName));
		}
	}

	// create(instantiate) the loop objects like we need
	// default methods, meaning the same code is run unless a specific factory overrides it
	// all methods return a reference to a loop object
	// otherwise this is a factory object, it does not save any of them as a list or
	// a variable.

	default Loop createInterchange() {

		return new LoopInterchange();
	}

	/**
	 * The factory is passed in rather than taken from this, so the transaction set builds its
	 * child loops through the carrier factory chosen by getLoopFactory.
	 */
	default Loop createTransactionSet(final Number transactionSetControlNumber,
			final Number transactionSetReferenceNumber,
			final LoopFactory loopFactory,
			final ExceptionService exceptionService,
			final FileInstanceFileRecordService fileInstanceFileRecordService,
			final LoopInterchange parentLoop) {

		return new LoopTransactionSet(transactionSetControlNumber, transactionSetReferenceNumber, loopFactory,
				exceptionService,
				fileInstanceFileRecordService,
				parentLoop);
	}

	/*
	 * Creating loop 2000 and we have to pass it the particular loop factory
	 * that is creating that loop 2000, and that
	 * loop 2000 is having as it's parent the transaction set loop.
	 * 2000 is a direct child of transaction set.
	 */
	default Loop createLoop2000(final LoopFactory loopFactory, final LoopTransactionSet parentLoop,
			final ExceptionService exceptionService) {
		// The exception service is accepted but not handed to Loop2000, so a carrier factory that
		// needs it has to override this method.
		return new Loop2000(loopFactory, parentLoop);
	}

	/*
	 * here's all the other constructors following that pattern, each loop
	 * is created with the loop factory and its containing parent loop.
	 */

	default Loop createLoop2100A(final LoopFactory loopFactory, final Loop parentLoop) {
		return new Loop2100A(loopFactory, parentLoop);
	}

	default Loop createLoop2300(final LoopFactory loopFactory, final Loop parentLoop) {
		return new Loop2300(loopFactory, parentLoop);
	}

	default Loop createLoop2310(final LoopFactory loopFactory, final Loop parentLoop) {
		return new Loop2310(loopFactory, parentLoop);
	}

	/**
	 * Returns false unless a carrier factory overrides it; carriers that need transaction sets
	 * grouped by member group or policy number return true.
	 */
	default boolean groupTransactionSetsByMemberGroupOrPolicyNumber() {
		return false;
	}

}

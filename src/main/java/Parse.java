/*
 * Reads a block of C++ function declarations held in a string and writes Java bean sources into a
 * fixed source directory. main splits the text into declarations and sorts each parameter into an
 * input or output map by its token count. It then prints the classes through PrintStreams obtained
 * from makeStream. varName, getterName and setterName turn C++ parameter names such as "tTrxNo"
 * into Java field and accessor names. The maps keep insertion order, so generated fields and
 * constructor arguments follow the C++ parameter order, and each run overwrites files of the same
 * name.
 */
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.LinkedHashMap;

/**
 * Generates Java bean sources from the C++ {@link #declarations}. Each declaration yields a Function
 * class, an Input class when it has inputs, and Output plus Response classes when it has outputs.
 */
public class Parse {

	/**
	 * The parser in main relies on this layout. Each declaration ends with ';' and has exactly one
	 * '(' and one ')'. Parameters are separated by commas, and a single space sits between the
	 * return type and the function name. Line breaks, tabs and extra blank lines between
	 * declarations are tolerated because they are trimmed away.
	 */
	public static String declarations = 
"	std::string GetChallenge(\r\n" + 
"		const std::string& tUserId,\r\n" + 
"		std::string& tChallenge);\r\n" + 
"\r\n" + 
"	std::string AuthenticateUserForAdmin(\r\n" + 
"		const std::string& tUserId,\r\n" + 
"		const std::string& tPin,\r\n" + 
"		const std::string& tHash,\r\n" + 
"		std::string& tRemainingRetries);\r\n" + 
"\r\n" + 
"	std::string AuthenticateUserForTimeAdmin(\r\n" + 
"		const std::string& tClientId,\r\n" + 
"		const std::string& tPin,\r\n" + 
"		const std::string& tHash,\r\n" + 
"		std::string& tRemainingRetries);\r\n" + 
"\r\n" + 
"	std::string AuthenticateHost(\r\n" + 
"		const std::string& tUserId,\r\n" + 
"		const std::string& tHash);\r\n" + 
"\r\n" + 
"	std::string LogOutForAdmin();\r\n" + 
"\r\n" + 
"	std::string LogOutForTimeAdmin(\r\n" + 
"		const std::string& tClientId);\r\n" + 
"\r\n" + 
"	std::string DeauthenticateHost(\r\n" + 
"		const std::string& tUserId);\r\n" + 
"\r\n" + 
"	std::string UpdateTimeForFirst(\r\n" + 
"		const std::string& tClientId,\r\n" + 
"		const std::string& tNewTime,\r\n" + 
"		const std::string& tUseTimeSync);\r\n" + 
"\r\n" + 
"	std::string UpdateTime(\r\n" + 
"		const std::string& tClientId,\r\n" + 
"		const std::string& tNewTime,\r\n" + 
"		const std::string& tUseTimeSync);\r\n" + 
"\r\n" + 
"	std::string StartTransaction(\r\n" + 
"		const std::string& tClientId,\r\n" + 
"		const std::string& tProcessData,\r\n" + 
"		const std::string& tProcessType,\r\n" + 
"		const std::string& tAdditionalData,\r\n" + 
"		std::string& tTrxNo,\r\n" + 
"		std::string& tLogTime,\r\n" + 
"		std::string& tSerialNo,\r\n" + 
"		std::string& tSignatureCtr,\r\n" + 
"		std::string& tSignature);\r\n" + 
"\r\n" + 
"	std::string GetTimeOutInterval(\r\n" + 
"		std::string& tAdmin,\r\n" + 
"		std::string& tTimeAdmin,\r\n" + 
"		std::string& tExport);\r\n" + 
"\r\n" + 
"	std::string UpdateTransaction(\r\n" + 
"		const std::string& tClientId,\r\n" + 
"		const std::string& tTrxNo,\r\n" + 
"		const std::string& tProcessData,\r\n" + 
"		const std::string& tProcessType,\r\n" + 
"		std::string& tLogTime,\r\n" + 
"		std::string& tSignatureCtr,\r\n" + 
"		std::string& tSignature);\r\n" + 
"\r\n" + 
"	std::string FinishTransaction(\r\n" + 
"		const std::string& tClientId,\r\n" + 
"		const std::string& tTrxNo,\r\n" + 
"		const std::string& tProcessData,\r\n" + 
"		const std::string& tProcessType,\r\n" + 
"		const std::string& tAdditionalData,\r\n" + 
"		std::string& tLogTime,\r\n" + 
"		std::string& tSignatureCtr,\r\n" + 
"		std::string& tSignature);\r\n" + 
"\r\n" + 
"	std::string ExportFilteredByTransactionNumber(\r\n" + 
"		const std::string& tUserId,\r\n" + 
"		const std::string& tTrxNo);\r\n" + 
"\r\n" + 
"	std::string ExportFilteredByTransactionNumberInterval(\r\n" + 
"		const std::string& tUserId,\r\n" + 
"		const std::string& tStartTrxNo,\r\n" + 
"		const std::string& tEndTrxNo);\r\n" + 
"\r\n" + 
"	std::string ExportFilteredByPeriodOfTime(\r\n" + 
"		const std::string& tUserId,\r\n" + 
"		const std::string& tStartDateTime,\r\n" + 
"		const std::string& tEndDateTime);\r\n" + 
"\r\n" + 
"	std::string ArchiveExport(\r\n" + 
"		std::string& tTarSize);\r\n" + 
"\r\n" + 
"	std::string GetExportData(\r\n" + 
"		std::string& tExportData,\r\n" + 
"		std::string& tExportStatus);\r\n" + 
"\r\n" + 
"	std::string FinalizeExport(\r\n" + 
"		const std::string& tDeleteData);\r\n" + 
"\r\n" + 
"	std::string CancelExport();\r\n" + 
"\r\n" + 
"	std::string Setup(\r\n" + 
"		const std::string& tPuk,\r\n" + 
"		const std::string& tAdmPin,\r\n" + 
"		const std::string& tTimeAdmPin);\r\n" + 
"\r\n" + 
"	std::string RegisterSecretKey(\r\n" + 
"		const std::string& tNewSecretKey);\r\n" + 
"\r\n" + 
"	std::string DisableSecureElement();\r\n" + 
"\r\n" + 
"	std::string UnblockUserForAdmin(\r\n" + 
"		const std::string& tUserId,\r\n" + 
"		const std::string& tPuk,\r\n" + 
"		const std::string& tNewPin\r\n" + 
"	);\r\n" + 
"\r\n" + 
"	std::string UnblockUserForTimeAdmin(\r\n" + 
"		const std::string& tUserId,\r\n" + 
"		const std::string& tPuk,\r\n" + 
"		const std::string& tPin\r\n" + 
"	);\r\n" + 
"\r\n" + 
"	std::string ChangePuk(\r\n" + 
"		const std::string& tUserId,\r\n" + 
"		const std::string& tOldPuk,\r\n" + 
"		const std::string& tNewPuk,\r\n" + 
"		std::string& tRemainingRetries\r\n" + 
"	);\r\n" + 
"\r\n" + 
"	std::string ChangePinForAdmin(\r\n" + 
"		const std::string& tUserId,\r\n" + 
"		const std::string& tOldPin,\r\n" + 
"		const std::string& tNewPin,\r\n" + 
"		std::string& tRemainingRetries\r\n" + 
"	);\r\n" + 
"\r\n" + 
"	std::string ChangePinForTimeAdmin(\r\n" + 
"		const std::string& tClientId,\r\n" + 
"		const std::string& tOldPin,\r\n" + 
"		const std::string& tNewPin,\r\n" + 
"		std::string& tRemainingRetries\r\n" + 
"	);\r\n" + 
"\r\n" + 
"	std::string RegisterClient(\r\n" + 
"		const std::string& tNewClientId);\r\n" + 
"\r\n" + 
"	std::string DeregisterClient(\r\n" + 
"		const std::string& tClientId);\r\n" + 
"	\r\n" + 
"	std::string UnlockTSE();\r\n" + 
"\r\n" + 
"	std::string LockTSE();\r\n" + 
"\r\n" + 
"	std::string GetAuthenticatedUserList(\r\n" + 
"		const std::string& tUserRole,\r\n" + 
"		std::string & tAuthenticatedUserList);\r\n" + 
"\r\n" + 
"	std::string GetLogMessageCertificate(\r\n" + 
"			std::string & tLogMsgCertificate);\r\n" + 
"\r\n" + 
"	std::string GetLastTransactionResponse(\r\n" + 
"		const std::string& tClientId,\r\n" + 
"		std::string& tTrxNo,\r\n" + 
"		std::string& tLogTime,\r\n" + 
"		std::string& tSignatureCtr);\r\n" + 
"\r\n" + 
"\r\n" + 
"	std::string GetStartedTransactionList(\r\n" + 
"		const std::string& tClientId,\r\n" + 
"		std::string& tStartedTrList);\r\n" + 
"\r\n" + 
"	std::string GetRegisteredClientList(\r\n" + 
"		std::string& tRegisteredClientList);\r\n" + 
"\r\n" + 
"	std::string GetStorageInfo(\r\n" + 
"		std::string& tTseInfo);\r\n" + 
"	\r\n" + 
"\tstd::string SetTimeOutInterval(\t\t\t\r\n" + 
"\t\tconst std::string& tAdmin,\t\t\r\n" + 
"\t\tconst std::string& tTimeAdmin,\t\t\t\t\t\t\t\t\t\r\n" + 
"		const std::string& tExport);\r\n" + 
"\r\n" ;
	
	public static void main(String[] args) {
		// The piece after the final ';' holds only whitespace; it trims to empty and is skipped by
		// the check below.
		String[] statements = declarations.split(";");
		for (String statement : statements) {
			// Tabs must become spaces first because the next step uses a tab as its split marker.
			// Otherwise a tab inside a declaration, as in SetTimeOutInterval, would cut it at the
			// wrong place.
			statement = statement.replace("\t", " ").trim();
			if (!statement.isEmpty()) {
				// '(' is swapped for a tab so one split separates the head from the rest. For
				// "std::string ArchiveExport( std::string& tTarSize)", halves[0] is "std::string
				// ArchiveExport" and halves[1] is everything after '(' including ')'.
				String[] halves = statement.replace('(', '\t').split("\t");
				String[] parameters = halves[1].replace(')', '\t').split("\t");
				String[] nameParts = halves[0].split(" ");
				// The name is the token after the first single space, e.g. "std::string
				// LogOutForAdmin" gives "LogOutForAdmin". Two spaces before the name would make
				// this an empty string.
				String name = nameParts[1];
				// Keys are parameter names and values their C++ types. Only the keys are read
				// later, since every generated field is a String. A repeated name overwrites the
				// earlier entry while keeping its original position.
				LinkedHashMap<String, String> input = new LinkedHashMap<>();
				LinkedHashMap<String, String> output = new LinkedHashMap<>();
				// For an empty list "()", halves[1] is ")" and becomes "\t". Splitting that yields
				// a zero-length array because Java drops trailing empty strings, so this check
				// keeps parameters[0] from throwing.
				if (parameters.length > 0) {
					for (String parameter : parameters[0].split(",")) {
						// Trimming removes the "\r\n" and indentation that remain around each
						// comma-separated piece.
						parameter = parameter.replace("\t", " ").trim();
						if (!parameter.isEmpty()) {
							// Classification goes only by token count after trimming off the line
							// breaks, with a space before '&' dropped so "std::string & x" is two
							// tokens like "std::string& x". Any parameter with other than two or
							// three tokens is dropped.
							String[] parts = parameter.replace(" &", "&").split(" ");
							// out
							if (parts.length == 2) {
								// "std::string& tChallenge" splits into ["std::string&",
								// "tChallenge"], so tChallenge becomes an output.
								output.put(parts[1], parts[0]);
							}
							// in
							if (parts.length == 3) {
								// "const std::string& tPin" splits into three tokens, so tPin
								// becomes an input with type "std::string&".
								input.put(parts[2], parts[1]);
							}
						}
					}
				}
				// An Input class is written only when there are inputs; otherwise the Function
				// constructor below takes the base TseInput type instead.
				if (!input.isEmpty()) {
					PrintStream out = makeStream("Tse" + name + "Input");
					out.println("package de.mibetix.pos.trust.tse.beans;");
					out.println();
					out.print("public class Tse" + name + "Input extends TseInput {");
					// The separator starts empty so the first constructor argument has no leading
					// comma, and it becomes ", " after each argument.
					String sep = "";
					out.println();
					for (String n : input.keySet()) {
						out.println("    private String " + varName(n) + ";");
					}
					out.println();
					// For GetChallenge this prints "public TseGetChallengeInput(String userId) {".
					out.print("    public Tse" + name + "Input(");
					for (String n : input.keySet()) {
						out.print(sep + "String " + varName(n));
						sep = ", ";
					}
					out.println(") {");
					for (String n : input.keySet()) {
						out.println("        this." + varName(n) + " = " + varName(n) + ";");
					}
					out.println("    }");
					out.println();
					for (String n : input.keySet()) {
						out.println("    public String " + getterName(n) + "() {");
						out.println("        return " + varName(n) + ";");
						out.println("    }");
						out.println();
						out.println("    public void " + setterName(n) + "(String " + varName(n) + ") {");
						out.println("        this." + varName(n) + " = " + varName(n) + ";");
						out.println("    }");
						out.println();
					}
					out.println("}");
					out.println();
					out.close();
				}
				// Output and Response are written together because the Response class holds a
				// field of the Output type and cannot exist without it.
				if (!output.isEmpty()) {
					PrintStream out = makeStream("Tse" + name + "Output");
					out.println("package de.mibetix.pos.trust.tse.beans;");
					out.println();
					out.println("public class Tse" + name + "Output {");
					for (String n : output.keySet()) {
						out.println("    private String " + varName(n) + ";");
					}
					out.println();
					for (String n : output.keySet()) {
						out.println("    public String " + getterName(n) + "() {");
						out.println("        return " + varName(n) + ";");
						out.println("    }");
						out.println();
						out.println("    public void " + setterName(n) + "(String " + varName(n) + ") {");
						out.println("        this." + varName(n) + " = " + varName(n) + ";");
						out.println("    }");
						out.println();
					}
					out.println("    @Override");
					out.println("    public String toString() {");
					out.println("        StringBuilder builder = new StringBuilder();");
					out.println("        builder.append(\"Tse" + name + "Output=[\");");
					// The first field gets no separator and later ones get a bare ",".
					// GetExportData yields
					// "TseGetExportDataOutput=[exportData=...,exportStatus=...]".
					String sep = "";
					for (String n : output.keySet()) {
						out.println("        builder.append(\"" + sep + varName(n) + "=\" + " + varName(n) + ");");
						sep = ",";
					}
					out.println("        builder.append(\"]\");");
					out.println("        return builder.toString();");
					out.println("    }");
					out.println("}");
					out.println();
					out.close();
					// response
					out = makeStream("Tse" + name + "Response");
					out.println("package de.mibetix.pos.trust.tse.beans;");
					out.println();
					out.println("public class Tse" + name + "Response extends TseResponse {");
					out.println("    private Tse" + name + "Output output;");
					out.println();
					out.println("    public Tse" + name + "Output getOutput() {");
					out.println("        return output;");
					out.println("    }");
					out.println();
					out.println("    public void setOutput(Tse" + name + "Output output) {");
					out.println("        this.output = output;");
					out.println("    }");
					out.println();
					out.println("    @Override");
					out.println("    public String toString() {");
					out.println("        StringBuilder builder = new StringBuilder();");
					out.println("        builder.append(\"Tse" + name + "Response=[\");");
					// The generated toString includes whatever TseResponse.toString returns,
					// followed by ", " before the output part.
					out.println("        builder.append(super.toString() + \", \");");
					out.println("        builder.append(\"output=\" + output);");
					out.println("        builder.append(\"]\");");
					out.println("        return builder.toString();");
					out.println("    }");
					out.println("}");
					out.println();
					out.close();
				}
				// A Function class is written for every declaration, including ones with no
				// parameters such as CancelExport.
				PrintStream out = makeStream("Tse" + name + "Function");
				out.println("package de.mibetix.pos.trust.tse.beans;");
				out.println();
				out.println("public class Tse" + name + "Function extends TseFunction {");
				// Inserting an empty name when a map is empty produces the base type names
				// TseInput and TseResponse. As a result, CancelExport passes
				// TseResponse.class.getName() to the superclass constructor.
				out.println("    public Tse" + name + "Function(Tse" + (input.isEmpty() ? "" : name) + "Input tseInput) {");
				out.println(
						"        super(\"" + name + "\", tseInput, Tse" + (output.isEmpty() ? "" : name) + "Response.class.getName());");
				out.println("    }");
				out.println("}");
				out.close();
			}
		}
	}

	/**
	 * Opens a new stream for "<name>.java" in the beans directory, truncating any existing file.
	 * If the file cannot be opened, it prints the stack trace and returns null.
	 */
	private static PrintStream makeStream(String name) {
		// The path is relative to the working directory and mirrors the package line that main
		// prints into every file, so changing one means changing the other.
		File dir = new File("src/de/mibetix/pos/trust/tse/beans");
		dir.mkdirs();
		File file = new File(dir, name + ".java");
		try {
			return new PrintStream(new FileOutputStream(file));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Removes the leading "t" and lowercases the following capital, e.g. "tTrxNo" gives "trxNo".
	 * Any other name just gets its first character lowercased. The name needs at least two
	 * characters, or charAt(1) throws.
	 */
	public static String varName(String n) {
		if (Character.isUpperCase(n.charAt(1)) && n.startsWith("t")) {
			return n.substring(1, 2).toLowerCase() + n.substring(2); 	
		}
		return n.substring(0,1).toLowerCase() + n.substring(1);
	}

	/**
	 * Capitalizes the field name for accessors, e.g. "tTrxNo" becomes "trxNo" and then "TrxNo".
	 */
	public static String gsvarName(String n) {
		n = varName(n);
		return n.substring(0,1).toUpperCase() + n.substring(1);
	}

	/**
	 * "tTrxNo" gives "getTrxNo", and setterName gives "setTrxNo" in the same way.
	 */
	public static String getterName(String n) {
		return "get" + gsvarName(n);
	}

	public static String setterName(String n) {
		return "set" + gsvarName(n);
	}

	private class Func {
		public void parse(String file, String path) {

		}
	}
}

/*
 * Stand-in for the client of the documents server, which can't be had here. It answers the calls
 * that the program makes from a folder of records (the store) in place of the server: one
 * .properties file for each processed document, holding the keys that the grid reads, with tpDoc
 * and versionTpDoc; xml, xml.q and xml.h name files beside it with its approved and rejected XML,
 * and log.1, log.2, ... hold its log lines ("E:text" an error, "W:text" a warning).
 */
package sms.soap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.util.function.Predicate;

public class Start {

	private static final DateTimeFormatter DD_MM_YYYY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
	private File store;
	/** The file each record read was loaded from. */
	private Map<Properties, File> archivos = new IdentityHashMap<Properties, File>();

	/** sms[0] is the store folder. */
	public void main(String[] sms) {
		store = new File(sms[0]);
	}

	public boolean isDocProcesado(String nroRef, String nroEnc) {
		try {
			for (Properties p : records(null, null)) {
				if (mismoDoc(p, nroRef, nroEnc)) {
					return true;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	/** The newest record of the document. */
	public Vector getDocTramxNro(String nroRef, String tpDoc, String versionTpDoc, String nroEnc) {
		Vector v = getDocTramHistorico(nroRef, tpDoc, versionTpDoc, nroEnc);
		while (v.size() > 2) {
			v.remove(1);
		}
		return v;
	}

	public Vector getDocTramHistorico(String nroRef, String tpDoc, String versionTpDoc, String nroEnc) {
		return find(tpDoc, versionTpDoc, p -> mismoDoc(p, nroRef, nroEnc));
	}

	public Vector getDocsTramxFecha(String desde, String hasta, String tpDoc, String versionTpDoc) {
		return find(tpDoc, versionTpDoc, p -> enRango(p, desde, hasta));
	}

	public Vector getDocsTramxEstado(String desde, String hasta, String tpDoc, String versionTpDoc, String estado) {
		return find(tpDoc, versionTpDoc, p -> enRango(p, desde, hasta) && estado.equalsIgnoreCase(p.getProperty("codEstado")));
	}

	public Vector getDocsTramxNave(String tpDoc, String versionTpDoc, String nave, String desde, String hasta) {
		return find(tpDoc, versionTpDoc, p -> enRango(p, desde, hasta)
				&& p.getProperty("nmNave", "").toLowerCase().contains(nave.toLowerCase()));
	}

	/** tpDocMF names the kind of the manifest; the store keeps it in the MFTO's own record. */
	public Vector getDocsTramxMF(String versionTpDoc, String tpDoc, String nroMF, String tpDocMF) {
		return find(tpDoc, versionTpDoc, p -> nroMF.equals(p.getProperty("nroEnc")));
	}

	/** The approved XML of the record with that server id, whatever its kind. */
	public String getXMLDocAprobado(String idServ) {
		return texto(null, null, "xml", p -> idServ.equals(p.getProperty("idServ")));
	}

	/** tipo is "q" or "h": the rejected XML kept under xml.q or xml.h. */
	public String getXMLDocRechazado(String nroRef, String tpDoc, String versionTpDoc, String tipo, String nroEnc) {
		return texto(tpDoc, versionTpDoc, "xml." + tipo,
				p -> mismoDoc(p, nroRef, nroEnc) && "rec".equalsIgnoreCase(p.getProperty("codEstado")));
	}

	/** The log lines of the records in state tpEstado, of an ingreso (ING) or a modificación (MOD). */
	public Vector getDocDetalleLog(String nroRef, String tpDoc, String versionTpDoc, String nroEnc, String tpOp, String tpEstado) {
		Vector v = find(tpDoc, versionTpDoc, p -> mismoDoc(p, nroRef, nroEnc)
				&& tpEstado.equalsIgnoreCase(p.getProperty("codEstado"))
				&& "I".equals(p.getProperty("tipoAccion")) == tpOp.equals("ING"));
		Vector lineas = new Vector();
		lineas.add(v.get(0));
		for (int i = 1; i < v.size(); i++) {
			Properties p = (Properties) v.get(i);
			for (int n = 1; p.getProperty("log." + n) != null; n++) {
				lineas.add(p.getProperty("log." + n));
			}
		}
		return lineas;
	}

	/** Marks the record as pending annulment ("anup"). */
	public String anularDoc(String nroRef, String idServ, String tpDoc, String versionTpDoc) {
		try {
			for (Properties p : records(tpDoc, versionTpDoc)) {
				if (nroRef.equals(p.getProperty("nroRef")) && idServ.equals(p.getProperty("idServ"))) {
					p.setProperty("codEstado", "anup");
					try (Writer w = new OutputStreamWriter(new FileOutputStream(archivos.get(p)), StandardCharsets.UTF_8)) {
						p.store(w, null);
					}
					return "ok";
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return "error";
	}

	/**
	 * The records of a kind and version (of every kind when tpDoc is null), oldest first.
	 */
	private List<Properties> records(String tpDoc, String versionTpDoc) throws IOException {
		File[] files = store.listFiles((dir, name) -> name.endsWith(".properties"));
		if (files == null) {
			throw new IOException("No se puede leer " + store);
		}
		List<Properties> list = new ArrayList<Properties>();
		for (File f : files) {
			Properties p = new Properties();
			try (Reader r = new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8)) {
				p.load(r);
			}
			if (tpDoc == null || (tpDoc.equals(p.getProperty("tpDoc")) && versionTpDoc.equals(p.getProperty("versionTpDoc")))) {
				archivos.put(p, f);
				list.add(p);
			}
		}
		list.sort(Comparator.comparing(p -> p.getProperty("fecha", "")));
		return list;
	}

	/** "ok" then the matching records, or "error" alone when the store can't be read. */
	private Vector find(String tpDoc, String versionTpDoc, Predicate<Properties> filtro) {
		Vector v = new Vector();
		v.add("ok");
		try {
			for (Properties p : records(tpDoc, versionTpDoc)) {
				if (filtro.test(p)) {
					v.add(p);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			v.clear();
			v.add("error");
		}
		return v;
	}

	/** The text of the file that key names in the newest matching record: "" when there is none. */
	private String texto(String tpDoc, String versionTpDoc, String key, Predicate<Properties> filtro) {
		Vector v = find(tpDoc, versionTpDoc, filtro);
		if (v.get(0).equals("error")) {
			return "error";
		}
		if (v.size() == 1) {
			return "";
		}
		Properties p = (Properties) v.lastElement();
		String nombre = p.getProperty(key, "");
		if (nombre.isEmpty()) {
			return "";
		}
		try {
			return new String(Files.readAllBytes(new File(archivos.get(p).getParentFile(), nombre).toPath()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			e.printStackTrace();
			return "error";
		}
	}

	/** The reference, and the MFTO number unless it is null, blank or "---". */
	private static boolean mismoDoc(Properties p, String nroRef, String nroEnc) {
		return nroRef.equals(p.getProperty("nroRef"))
				&& (nroEnc == null || nroEnc.trim().isEmpty() || nroEnc.equals("---") || nroEnc.equals(p.getProperty("nroEnc")));
	}

	/** fecha (yyyy-MM-dd HH:mm:ss) falls between desde and hasta (dd-MM-yyyy), both included. */
	private static boolean enRango(Properties p, String desde, String hasta) {
		LocalDate fecha = LocalDate.parse(p.getProperty("fecha", "").substring(0, 10));
		return !fecha.isBefore(LocalDate.parse(desde, DD_MM_YYYY)) && !fecha.isAfter(LocalDate.parse(hasta, DD_MM_YYYY));
	}
}

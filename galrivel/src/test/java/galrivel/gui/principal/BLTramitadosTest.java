/*
 * Runs BLTramitados on a real SWT display against a per-test copy of the record store, and checks
 * what its grid, buttons and child windows show. setUp copies the sample files into a temporary
 * data folder and passes that folder as sms[0], so tests that annul or break records leave the
 * shared sample untouched. Widgets are found by walking the control tree by type or by button
 * text, and clicks are simulated by firing Selection events directly. Blocking message boxes are
 * hidden from a timer through SWT's internal GTK bindings, so the class needs the GTK port of SWT.
 */
package galrivel.gui.principal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.eclipse.swt.SWT;
import org.eclipse.swt.internal.Converter;
import org.eclipse.swt.internal.gtk.GTK;
import org.eclipse.swt.internal.gtk.OS;
import org.eclipse.swt.internal.gtk3.GTK3;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Drives BLTramitados as Principal joins it, against a copy of the sample store in stubs/data.
 */
public class BLTramitadosTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private Display display;
	private Shell shell;
	private String[] sms;

	@Before
	public void setUp() throws Exception {
		display = Display.getDefault();
		File store = tmp.newFolder("data");
		// The path resolves against the working directory, so the tests must run from the galrivel
		// module. If the folder is missing, listFiles returns null and setUp fails with a
		// NullPointerException.
		for (File f : new File("../stubs/data").listFiles()) {
			Files.copy(f.toPath(), new File(store, f.getName()).toPath());
		}
		sms = new String[] {store.getPath()};
	}

	@After
	public void tearDown() {
		// Display.getDefault is shared between tests, so every shell left open, dialogs included,
		// is disposed here; otherwise a later ventana lookup could find a stale window.
		for (Shell s : display.getShells()) {
			s.dispose();
		}
	}

	/**
	 * id is passed as it stands: the tests use 6 with a reference to load one document, and 3 with
	 * null for the Buscar mode.
	 */
	private void abrir(int id, String nroRef) {
		shell = new Shell(display);
		shell.setLayout(new FillLayout());
		shell.setSize(880, 860);
		new BLTramitados(shell, sms, id, nroRef, null);
		shell.open();
	}

	/**
	 * Depth first, with each control listed before its own children, so list positions follow
	 * creation order. campo(dialogo, i) and grilla() rely on that order.
	 */
	private static <T> List<T> widgets(Composite c, Class<T> tipo) {
		List<T> lista = new ArrayList<T>();
		for (Control hijo : c.getChildren()) {
			if (tipo.isInstance(hijo)) {
				lista.add(tipo.cast(hijo));
			}
			if (hijo instanceof Composite) {
				lista.addAll(widgets((Composite) hijo, tipo));
			}
		}
		return lista;
	}

	private static Button boton(Composite c, String texto) {
		for (Button b : widgets(c, Button.class)) {
			if (b.getText().equals(texto)) {
				return b;
			}
		}
		throw new AssertionError("no button " + texto);
	}

	private static void click(Button b) {
		// notifyListeners only delivers the event and changes no state, so a radio button is
		// selected first for the handler to see it as chosen.
		if ((b.getStyle() & SWT.RADIO) != 0) {
			b.setSelection(true);
		}
		b.notifyListeners(SWT.Selection, new Event());
	}

	private Shell ventana(String titulo) {
		for (Shell s : display.getShells()) {
			// Disposed and hidden shells are skipped, and the first match in getShells order wins.
			if (!s.isDisposed() && s.isVisible() && s.getText().equals(titulo)) {
				return s;
			}
		}
		throw new AssertionError("no window " + titulo);
	}

	private static List<String> textos(Composite c) {
		List<String> lista = new ArrayList<String>();
		for (Text t : widgets(c, Text.class)) {
			lista.add(t.getText());
		}
		return lista;
	}

	private Table grilla() {
		return widgets(shell, Table.class).get(0);
	}

	private List<String> columna(int col) {
		List<String> lista = new ArrayList<String>();
		for (int i = 0; i < grilla().getItemCount(); i++) {
			lista.add(grilla().getItem(i).getText(col));
		}
		return lista;
	}

	/**
	 * Column 1 holds the reference and column 2 the state; both must match because one reference
	 * can have several rows.
	 */
	private void seleccionar(String nroRef, String estado) {
		for (int i = 0; i < grilla().getItemCount(); i++) {
			if (grilla().getItem(i).getText(1).equals(nroRef) && grilla().getItem(i).getText(2).equals(estado)) {
				grilla().setSelection(i);
				// setSelection fires no event, so Selection is sent by hand for the screen to
				// react, for example to enable its buttons.
				grilla().notifyListeners(SWT.Selection, new Event());
				return;
			}
		}
		fail("no row " + nroRef + " " + estado);
	}

	/** Loads one document, selects its row and presses a button. */
	private void pulsar(String nroRef, String estado, String boton) {
		abrir(6, nroRef);
		seleccionar(nroRef, estado);
		click(boton(shell, boton));
	}

	/** Opens Buscar in the Buscar mode and chooses a kind of search. */
	private Shell buscar(String tipo) {
		abrir(3, null);
		click(boton(shell, "Buscar"));
		Shell dialogo = ventana("Buscar");
		click(boton(dialogo, tipo));
		return dialogo;
	}

	/** Fields of the Buscar dialog: 0 reference, 1 MFTO, 2 desde, 3 hasta, 4 ship, 5 MFTO. */
	private static Text campo(Shell dialogo, int i) {
		return widgets(dialogo, Text.class).get(i);
	}

	private Shell buscarFechas(String desde, String hasta, String criterio) {
		// The ranges the tests pass stay inside the 7-day limit, for example 07-12-2026 to
		// 11-12-2026 is 4 days.
		Shell dialogo = buscar("Búsqueda Global (máx. 7 días)");
		campo(dialogo, 2).setText(desde);
		campo(dialogo, 3).setText(hasta);
		click(boton(dialogo, criterio));
		return dialogo;
	}

	/** Hides the next message box from inside its own loop, so that a path may end in one. */
	private void cerrarMensaje() {
		// The timer runs 300 ms later, inside the event loop of the message box opened by the next
		// click. It hides every visible GtkMessageDialog among the GTK toplevels and re-arms
		// itself every 300 ms until it has hidden one.
		display.timerExec(300, new Runnable() {
			public void run() {
				boolean cerrado = false;
				long lista = GTK.gtk_window_list_toplevels();
				for (long l = lista; l != 0; l = OS.g_list_next(l)) {
					long w = OS.g_list_data(l);
					if (Converter.cCharPtrToJavaString(OS.G_OBJECT_TYPE_NAME(w), false).equals("GtkMessageDialog") && GTK.gtk_widget_get_visible(w)) {
						GTK3.gtk_widget_hide(w);
						cerrado = true;
					}
				}
				// Only the list returned by gtk_window_list_toplevels is freed here; the windows
				// in it are left as they are.
				OS.g_list_free(lista);
				if (!cerrado) {
					display.timerExec(300, this);
				}
			}
		});
	}

	@Test
	public void cargaElUltimoEstadoDelDocumento() {
		abrir(6, "BL-001");
		// Opened by reference, the grid holds one row, the newest record of BL-001, even though
		// the store also has an older one.
		assertEquals(Arrays.asList("ACEPTADO (M)"), columna(2));
		assertEquals(Arrays.asList("1006"), columna(7));
	}

	@Test
	public void buscaPorReferenciaSuHistorico() {
		Shell dialogo = buscar("Búsqueda Específica");
		campo(dialogo, 0).setText("BL-001");
		click(boton(dialogo, "Aceptar"));
		// The history holds both records of BL-001, oldest first by their fecha.
		assertEquals(Arrays.asList("ACEPTADO (I)", "ACEPTADO (M)"), columna(2));
		assertEquals(Arrays.asList("07-12-2026", "09-12-2026"), columna(3));
	}

	@Test
	public void buscaPorFechasYEstado() {
		Shell dialogo = buscarFechas("07-12-2026", "11-12-2026", "Estado");
		// Choosing the third entry of the state list limits the result to the rejected BL-002.
		widgets(dialogo, Combo.class).get(0).select(2);
		click(boton(dialogo, "Aceptar"));
		assertEquals(Arrays.asList("BL-002"), columna(1));
		assertEquals(Arrays.asList("RECHAZADO (I)"), columna(2));
	}

	@Test
	public void buscaPorFechasTodosLosEstados() {
		click(boton(buscarFechas("07-12-2026", "11-12-2026", "Estado"), "Aceptar"));
		// With the state list left as opened, every record in the range comes back in date order;
		// the pending one shows --- in column 7.
		assertEquals(Arrays.asList("ACEPTADO (I)", "RECHAZADO (I)", "ACEPTADO (M)", "CONFORMADO (A)", "ANULADO", "PENDIENTE"), columna(2));
		assertEquals(Arrays.asList("1001", "1002", "1006", "1003", "1004", "---"), columna(7));
	}

	@Test
	public void buscaPorFechasYNave() {
		Shell dialogo = buscarFechas("10-12-2026", "11-12-2026", "Nombre de la Nave");
		// The ship name is matched as a case-insensitive substring, and the range 10-12 to 11-12
		// keeps only BL-003 and BL-004.
		campo(dialogo, 4).setText("cap san");
		click(boton(dialogo, "Aceptar"));
		assertEquals(Arrays.asList("BL-003", "BL-004"), columna(1));
		assertEquals(Arrays.asList("CAP SAN LORENZO", "CAP SAN LORENZO"), columna(5));
	}

	@Test
	public void buscaPorMftoYMuestraSusDatos() {
		Shell dialogo = buscar("Búsqueda por MFTO");
		campo(dialogo, 5).setText("123456");
		click(boton(dialogo, "Aceptar"));
		// Every record carrying MFTO 123456 is listed, so BL-001 appears twice. The first Group
		// shows the MFTO number, its date and the operation.
		assertEquals(Arrays.asList("BL-001", "BL-002", "BL-001"), columna(1));
		assertEquals(Arrays.asList("123456", "06-12-2026", "INGRESO"), textos(widgets(shell, org.eclipse.swt.widgets.Group.class).get(0)));
	}

	private boolean[] botones() {
		// The order of these names is the order of the expected arrays below.
		String[] nombres = {"Ver", "Modificar", "Aclarar", "Anular", "Errores/Warnings"};
		boolean[] habilitados = new boolean[nombres.length];
		for (int i = 0; i < nombres.length; i++) {
			habilitados[i] = boton(shell, nombres[i]).getEnabled();
		}
		return habilitados;
	}

	@Test
	public void habilitaLosBotonesSegunElEstado() {
		click(boton(buscarFechas("07-12-2026", "11-12-2026", "Estado"), "Aceptar"));
		seleccionar("BL-001", "ACEPTADO (I)");
		assertArrayEquals(new boolean[] {true, true, false, true, false}, botones());
		seleccionar("BL-002", "RECHAZADO (I)");
		assertArrayEquals(new boolean[] {true, false, false, false, true}, botones());
		seleccionar("BL-003", "CONFORMADO (A)");
		assertArrayEquals(new boolean[] {true, false, true, true, false}, botones());
		seleccionar("BL-004", "ANULADO");
		assertArrayEquals(new boolean[] {false, false, false, false, false}, botones());
		seleccionar("BL-005", "PENDIENTE");
		assertArrayEquals(new boolean[] {false, false, false, false, false}, botones());
	}

	/** A store record that the stand-in can't read makes its calls throw, as a failed server call does. */
	private void romperServidor() throws Exception {
		Files.write(new File(sms[0], "bl-009.properties").toPath(), "nmNave=\\uZZZZ\n".getBytes(StandardCharsets.ISO_8859_1));
	}

	private boolean recuperando() {
		for (Shell s : display.getShells()) {
			if (!s.isDisposed() && s.isVisible() && s.getText().equals("Recuperando...")) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void unaFallaDelServidorCierraLaBarraDeProgreso() throws Exception {
		click(boton(buscarFechas("07-12-2026", "11-12-2026", "Estado"), "Aceptar"));
		romperServidor();
		String[][] acciones = {{"BL-001", "ACEPTADO (I)", "Ver"}, {"BL-001", "ACEPTADO (I)", "Modificar"}, {"BL-003", "CONFORMADO (A)", "Aclarar"},
				{"BL-002", "RECHAZADO (I)", "Ver"}, {"BL-002", "RECHAZADO (I)", "Errores/Warnings"}};
		for (String[] accion : acciones) {
			seleccionar(accion[0], accion[1]);
			// The timer is armed before each click because each failing action may open an error
			// box. recuperando then checks that the "Recuperando..." progress window did not stay
			// open.
			cerrarMensaje();
			click(boton(shell, accion[2]));
			assertFalse(accion[2], recuperando());
		}
		cerrarMensaje();
		click(boton(buscarFechas("07-12-2026", "11-12-2026", "Estado"), "Aceptar"));
		assertFalse("Buscar", recuperando());
	}

	@Test
	public void verUnAceptadoMuestraElDocumentoEstampado() {
		pulsar("BL-001", "ACEPTADO (M)", "Ver");
		List<String> vista = textos(ventana("Documento BL :: Ver"));
		assertEquals(Arrays.asList("BL-001", "ACEPTADO (M)", "1006", "2"), vista.subList(0, 4));
		assertTrue(vista.get(4).contains("<sello>SL-1006</sello>"));
	}

	@Test
	public void verUnRechazadoMuestraSuXmlRechazado() {
		pulsar("BL-002", "RECHAZADO (I)", "Ver");
		List<String> vista = textos(ventana("Documento BL :: Ver"));
		assertEquals(Arrays.asList("BL-002", "RECHAZADO (I)"), vista.subList(0, 2));
		assertTrue(vista.get(4).contains("Puerto Fantasma"));
	}

	@Test
	public void modificarAbreElDocumentoConSuFechaDeAceptacion() {
		pulsar("BL-001", "ACEPTADO (M)", "Modificar");
		List<String> vista = textos(ventana("Documento BL :: Modificar"));
		assertEquals("07-12-2026", vista.get(0));
		assertTrue(vista.get(3).contains("SL-1006"));
	}

	@Test
	public void aclararAbreElDocumentoConformado() {
		pulsar("BL-003", "CONFORMADO (A)", "Aclarar");
		List<String> vista = textos(ventana("Documento BL :: Aclarar"));
		assertEquals("10-12-2026", vista.get(0));
		assertTrue(vista.get(3).contains("SL-1003"));
	}

	@Test
	public void anularDejaElDocumentoPendienteDeAnulacion() {
		pulsar("BL-003", "CONFORMADO (A)", "Anular");
		Shell form = ventana("Anular BL");
		assertEquals(Arrays.asList("BL-003", "1003"), textos(form));
		// Pressing Anular opens a message box, which the timer hides. Reopening BL-003 from the
		// store then shows the state the record was rewritten with.
		cerrarMensaje();
		click(boton(form, "Anular"));
		shell.dispose();
		abrir(6, "BL-003");
		assertEquals(Arrays.asList("ANULACION (P)"), columna(2));
	}

	@Test
	public void erroresYWarningsDeUnRechazado() {
		pulsar("BL-002", "RECHAZADO (I)", "Errores/Warnings");
		// Each text field holds numbered entries separated by blank lines, and the window title
		// carries the name of the rejected XML file.
		assertEquals(Arrays.asList("1) El puerto de descarga no existe\n\n2) Falta el consignatario\n\n",
				"1) El peso bruto no coincide con la suma de los items\n\n"),
				textos(ventana("Errores/Warnings :: SNA-BL-1.0-BL-002.xml")));
	}

	@Test
	public void pdfDelMfto() throws Exception {
		File pdf = new File(System.getProperty("java.io.tmpdir"), "SNA-MFTO-1.0-123456.pdf");
		// Any PDF from an earlier run is deleted first, so only the file written during this test
		// can pass.
		pdf.delete();
		Shell dialogo = buscar("Búsqueda por MFTO");
		campo(dialogo, 5).setText("123456");
		click(boton(dialogo, "Aceptar"));
		click(boton(shell, "PDF"));
		try (PDDocument doc = PDDocument.load(pdf)) {
			String texto = new PDFTextStripper().getText(doc);
			assertTrue(texto, texto.startsWith("MFTO N° 123456"));
			// Each element with text becomes a "tag: text" line after the title.
			assertTrue(texto, texto.contains("bl: BL-002"));
		}
	}
}

/*
 * Builds an SWT panel that lists BL documents returned by the Start service client, and lets the
 * user search them and act on the selected row. The constructor stores the sms array, the query
 * mode id and the reference values, then init lays out an eight-column table, a column of action
 * buttons and a hidden MFTO group. In mode 6 the table loads at once; in other modes the Buscar
 * dialog picks a search, sets id and calls getTramitados, and load turns the returned Vector into
 * rows. load also fills per-row maps that vistaBotones, modificar, aclarar, verDoc and verPDF read
 * later. Selecting a row runs vistaBotones, which enables actions from the status text load wrote;
 * the actions fetch data behind a modal progress window built by barraEstado and hand results to
 * Principal.main, AnularForm or PDFInit.
 */
package galrivel.gui.principal;

import ProcesadorDocumentos.XMLHelpers.documentWrapper;

import java.util.Calendar;
import java.util.Hashtable;
import java.util.Vector;

import galrivel.util.BarraEstado;
import galrivel.util.Campo;
import galrivel.util.Lista;
import galrivel.util.SWTCalendarDialog;
import galrivel.util.Util;
import galrivel.util.docs.PDFInit;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Monitor;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

import sms.soap.Start;

public class BLTramitados{

	private Composite parent;
	private Composite composite;
	private ScrolledComposite sComposite;
	/**
	 * Passed unchanged to Start.main before every service request, and on to AnularForm and
	 * PDFInit.
	 */
	private String[] sms;
	private Table grilla;
	/**
	 * nroRef and idServ are copied from the selected row by anular; getLogDocRechazado also sets
	 * nroRef, but keeps the earlier value when column 1 reads "---".
	 */
	private String nroRef = "";	
	private String idServ = "";	
	private Button modif;
	private Button aclarar;
	private Button anular;
	private Button buscar;
	private Button error;
	private Button status;
	private Button ver;
	private Button pdf;
	/**
	 * Query mode shared by getTramitados, which picks the service call from it, and by load, which
	 * uses it for the situation rule, the empty-result message and the MFTO group. buscar
	 * overwrites it with 3, 8, 9 or 10 before each search, so 6 can only come from the
	 * constructor.
	 */
	private int id;
	/**
	 * Reference given to the constructor; it is the criterio of every mode 6 query and appears in
	 * the "not processed" message.
	 */
	private String nrRef;
	/**
	 * Reference of the rejected row, used as the suffix of the Errores/Warnings window title.
	 */
	private String errorTitulo = "";
	/**
	 * Acceptance date per service id. load fills it only for rows whose idServ is not "0", and
	 * modificar and aclarar read it with the column 7 text, so a row showing "---" yields null.
	 */
	private Hashtable indexFcAcep = new Hashtable();
	/**
	 * Table height: starting at y 30, the table ends at 750, inside the 800-pixel-high composite.
	 */
	private int alto = 720;
	/**
	 * Document type and version sent with every service call; they also form part of the errors
	 * window title.
	 */
	private static String TPDOC = "BL";
	private static String VERSION_TPDOC = "1.0";
	private TableColumn tcNmNave;
	/**
	 * Keyed by the row-number text in column 0 ("1", "2", ...), holding the reply's fcEfectiva, or
	 * "N" when that is absent or empty. vistaBotones enables Aclarar on a CONFORMADO row only when
	 * the value is "S". Each load renumbers rows from 1 and overwrites those keys; higher keys
	 * left by a longer earlier load match no current row.
	 */
	private Hashtable<String, String> fcEfectiva = new Hashtable<String, String>();
	private Campo fcAcepMfto;
	private Campo tpOpMfto;
	private Group xmf;
	private Label et1;
	private Label et2;
	private Label et3;
	/**
	 * MFTO number, service id and state taken from the last row of an id 10 load. verPDF uses it
	 * whenever it is not empty, and nothing here removes its entries.
	 */
	private Hashtable<String, String> dtsMFTO = new Hashtable<String, String>();
	private Campo mfto;
	private String nroEnc;
	/**
	 * Base width of the Nave column; load narrows it by 18 pixels for long replies and restores it
	 * otherwise.
	 */
	private int tcNmNaveValor = 114;
	/**
	 * Version per service id, stored for every row including idServ "0". verDoc looks it up by the
	 * column 7 text, which reads "---" for those rows, so they fall back to version "0".
	 */
	private Hashtable versionDoc = new Hashtable();
	/**
	 * Shared Tahoma 8 font for the table and the dialog labels and buttons.
	 */
	private Font fuenteForm;
	/**
	 * Stores the inputs and builds the panel immediately; with id 6 the table is filled during
	 * construction from nrRef and nroEnc.
	 */
	public BLTramitados(Composite parent,final String[] sms,int id,String nrRef,String nroEnc){
		this.parent = parent;
		this.sms = sms;
		this.id = id;
		this.nrRef = nrRef;
		this.nroEnc = nroEnc;
		this.fuenteForm = new Font(parent.getDisplay(),"Tahoma",8,SWT.NORMAL);
		init();
	}
	/**
	 * Lays out, inside a scrolled composite, a hidden MFTO group on the right, the table, and a
	 * button column whose first button depends on id. Every action button starts disabled until a
	 * row is selected. Any exception during construction is only printed.
	 */
	private void init(){		
		try{
			Principal.setTramitados(false);
			sComposite = new ScrolledComposite(parent,SWT.H_SCROLL | SWT.V_SCROLL);
			composite = new Composite(sComposite,SWT.NONE);	
			composite.setSize(830,800);
			// Stays hidden until load runs with id 10; its PDF button works from dtsMFTO rather
			// than from the selected row.
			xmf = new Group(composite,SWT.NONE);
			xmf.setBounds(new Rectangle(719,230,120,180));
			xmf.setFont(new Font(parent.getDisplay(),"Tahoma",7,SWT.BOLD));	
			xmf.setText("MFTO");	
			xmf.setVisible(false);
				et1 = new Label(xmf,SWT.NONE);
				et1.setBounds(10,25,100,15);	
				et1.setText("N° Aceptación:");	
				et1.setVisible(false);
				mfto = new Campo(xmf, SWT.NONE);
				mfto.setPropiedades(10, 45, 0, 100);
				mfto.setEditable(false);
				mfto.getCaja().setFont(new Font(parent.getDisplay(),"Tahoma",7,SWT.BOLD));
				mfto.setVisible(false);
				et2 = new Label(xmf,SWT.NONE);
				et2.setBounds(10,65,100,15);	
				et2.setText("Fecha Aceptación:");	
				et2.setVisible(false);
				fcAcepMfto = new Campo(xmf, SWT.NONE);
				fcAcepMfto.setPropiedades(10, 85, 0, 100);
				fcAcepMfto.getEtiqueta().setFont(new Font(parent.getDisplay(),"Tahoma",7,SWT.BOLD));
				fcAcepMfto.setEditable(false);
				fcAcepMfto.getCaja().setFont(new Font(parent.getDisplay(),"Tahoma",7,SWT.BOLD));
				fcAcepMfto.setVisible(false);
				et3 = new Label(xmf,SWT.NONE);
				et3.setBounds(10,105,100,15);	
				et3.setText("Tipo Operación:");	
				et3.setVisible(false);
				tpOpMfto = new Campo(xmf, SWT.NONE);
				tpOpMfto.setPropiedades(10, 125, 0, 100);
				tpOpMfto.getEtiqueta().setFont(new Font(parent.getDisplay(),"Tahoma",7,SWT.BOLD));
				tpOpMfto.setEditable(false);
				tpOpMfto.getCaja().setFont(new Font(parent.getDisplay(),"Tahoma",7,SWT.BOLD));
				tpOpMfto.setVisible(false);
				pdf = new Button(xmf, SWT.NONE);
				pdf.setSize(100,25);
				pdf.setLocation(10,145);
				pdf.setText("PDF");
				pdf.setFont(new Font(parent.getDisplay(),"Tahoma",7,SWT.BOLD));
				pdf.addListener(SWT.Selection, new Listener() {
	                 public void handleEvent(Event event) {
	                	 verPDF();
	                 }
	            });
			// SWT.SINGLE allows at most one selected row, so each action loop below handles the
			// first selection and breaks.
			grilla = new Table(composite, SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER);
			grilla .setBounds(20, 30, 694, alto);
			grilla .setHeaderVisible(true);
			grilla .setLinesVisible(true); 
			grilla.setBackground(new Color(parent.getDisplay(), 255, 255, 215));
			grilla.setFont(fuenteForm);
			// Every selection change recomputes which actions are allowed for the new row.
			grilla.addListener(SWT.Selection, new Listener() {
	 			public void handleEvent(Event event) {
	 				vistaBotones();
	 			}
	 		});
			// Column positions are read by index throughout: 0 row number, 1 reference, 2 status
			// text, 3 date, 4 MFTO, 5 Nave, 6 Canje, 7 service id.
			TableColumn tc = new TableColumn(grilla, SWT.CENTER);
			tc.setText("N°");
			tc.setWidth(30);			
			tc = new TableColumn(grilla, SWT.CENTER);
			tc.setText("N° Referencia");
			tc.setWidth(144);	
			tc = new TableColumn(grilla, SWT.CENTER);
			tc.setText("Estado");
			tc.setWidth(94);	
			tc = new TableColumn(grilla, SWT.CENTER);
			tc.setText("Fecha");
			tc.setWidth(82);	
			tc = new TableColumn(grilla, SWT.CENTER);
			tc.setText("MFTO");
			tc.setWidth(60);
			tcNmNave = new TableColumn(grilla, SWT.CENTER);
			tcNmNave.setText("Nave");
			tcNmNave.setWidth(tcNmNaveValor);	
			tc = new TableColumn(grilla, SWT.CENTER);
			tc.setText("Canje");
			tc.setWidth(82);	
			tc = new TableColumn(grilla, SWT.CENTER);
			tc.setText("Id");
			tc.setWidth(84);
            // Mode 6 gets a Ver Estado button that reruns the same document query; other modes get
            // the Buscar dialog. Only one of status and buscar is created, and status exists
            // whenever id is 6.
            if(id==6){
            	status = new Button(composite, SWT.NONE);
            	status.setSize(100,25);			
            	status.setText("Ver Estado");
            	status.setFont(new Font(parent.getDisplay(),"Tahoma",7,SWT.BOLD));
            	status.addListener(SWT.Selection, new Listener() {
                 public void handleEvent(Event event) {
                	 load(getTramitados(null,null,nrRef,null,nroEnc));
                 }
              });
            }else{
            	buscar = new Button(composite, SWT.NONE);
            	buscar.setSize(100,25);			
            	buscar.setText("Buscar");
            	buscar.setFont(new Font(parent.getDisplay(),"Tahoma",7,SWT.BOLD));
            	buscar.addListener(SWT.Selection, new Listener() {
                 public void handleEvent(Event event) {
                	 buscar();
                 }
              });
            }
            // Ver, Modificar, Aclarar, Anular and Errores/Warnings are created for every mode;
            // only vistaBotones and load change their enabled state.
            ver = new Button(composite, SWT.NONE);
			ver.setSize(100,25);			
			ver.setText("Ver");
			ver.setFont(new Font(parent.getDisplay(),"Tahoma",7,SWT.BOLD));
			ver.setEnabled(false);
			ver.addListener(SWT.Selection, new Listener() {
	             public void handleEvent(Event event) {
	            	 verDoc();
	             }
	         });
            modif = new Button(composite, SWT.NONE);
			modif.setSize(100,25);			
			modif.setText("Modificar");
			modif.setFont(new Font(parent.getDisplay(),"Tahoma",7,SWT.BOLD));
			modif.setEnabled(false);
			modif.addListener(SWT.Selection, new Listener() {
	             public void handleEvent(Event event) {
	            	 modificar();
	             }
	         });	
			aclarar = new Button(composite, SWT.NONE);
			aclarar.setSize(100,25);			
			aclarar.setText("Aclarar");
			aclarar.setFont(new Font(parent.getDisplay(),"Tahoma",7,SWT.BOLD));
			aclarar.setEnabled(false);
			aclarar.addListener(SWT.Selection, new Listener() {
	             public void handleEvent(Event event) {
	            	 aclarar();
	             }
	         });
			anular = new Button(composite, SWT.NONE);
			anular.setSize(100,25);			
			anular.setText("Anular");
			anular.setFont(new Font(parent.getDisplay(),"Tahoma",7,SWT.BOLD));
			anular.setEnabled(false);
			anular.addListener(SWT.Selection, new Listener() {
	             public void handleEvent(Event event) {
	            	 anular();
	             }
	         });
			error = new Button(composite, SWT.NONE);
			error.setSize(100,25);			
			error.setText("Errores/Warnings");
			error.setFont(new Font(parent.getDisplay(),"Tahoma",7,SWT.BOLD));
			error.setEnabled(false);
			error.addListener(SWT.Selection, new Listener() {
	             public void handleEvent(Event event) {
	            	 getLogDocRechazado();
	             }
	         });
			// Same vertical order in both modes, 30 pixels apart from y 30; only the x position
			// differs, 720 or 730.
			if(id==6){
				status.setLocation(720,30);
				ver.setLocation(720,60);
				modif.setLocation(720,90);
				aclarar.setLocation(720,120);
				anular.setLocation(720,150);
				error.setLocation(720,180);
			}else{
				buscar.setLocation(730,30);
				ver.setLocation(730,60);
				modif.setLocation(730,90);
				aclarar.setLocation(730,120);
				anular.setLocation(730,150);
				error.setLocation(730,180);
			}			
			// The composite keeps the fixed 830 by 800 size set above, and the scrollbars work
			// from that size.
			sComposite.setContent(composite);
			// Only mode 6 loads during construction; the other modes wait for a search.
			switch (id) {
			case 6: 
				 load(getTramitados(null,null,nrRef,null,nroEnc));
				break;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Sets the five action buttons from the status text in column 2, matching mostly on its first
	 * three letters. For example, "ACEPTADO (I)" gives "ACE" and enables Ver, Modificar and
	 * Anular. "RECHAZADO (N)" is kept out of the general REC branch and handled further down with
	 * only Errores/Warnings enabled. "ANULACION (P)" starts with "ANU" and disables everything.
	 * Texts matching no branch, such as "BL SIN MADRE", "SIN INFORMACION" or "---", leave the
	 * buttons as they were.
	 */
	private void vistaBotones(){
		TableItem[] tbi = grilla.getSelection();
		if(tbi.length>0){
			for (int i = 0; i < tbi.length; i++) {
				if(tbi[i].getText(2).substring(0,3).equals("ACE")){
					ver.setEnabled(true);
					modif.setEnabled(true);
					aclarar.setEnabled(false);
					anular.setEnabled(true);
					error.setEnabled(false);
				}else if(tbi[i].getText(2).substring(0,3).equals("CON")){
					ver.setEnabled(true);
					modif.setEnabled(false);					
					// Column 0 holds the row number that load used as the fcEfectiva key, so this
					// reads the value stored for the same row.
					if (fcEfectiva.get(tbi[i].getText(0)).equals("S")){
						aclarar.setEnabled(true);
					}else{
						aclarar.setEnabled(false);
					}
					anular.setEnabled(true);
					error.setEnabled(false);
				}else if(tbi[i].getText(2).substring(0,3).equals("REC") && !tbi[i].getText(2).equals("RECHAZADO (N)")){
					ver.setEnabled(true);
					modif.setEnabled(false);
					aclarar.setEnabled(false);
					anular.setEnabled(false);
					error.setEnabled(true);
				}else if(tbi[i].getText(2).substring(0,3).equals("ANU")){
					ver.setEnabled(false);
					modif.setEnabled(false);
					aclarar.setEnabled(false);
					anular.setEnabled(false);
					error.setEnabled(false);
				}else if(tbi[i].getText(2).substring(0,3).equals("PEN")){
					ver.setEnabled(false);
					modif.setEnabled(false);
					aclarar.setEnabled(false);
					anular.setEnabled(false);
					error.setEnabled(false);
				}else if(tbi[i].getText(2).equals("RECHAZADO (N)")){
					ver.setEnabled(false);
					modif.setEnabled(false);
					aclarar.setEnabled(false);
					anular.setEnabled(false);
					error.setEnabled(true);
				}else if(tbi[i].getText(2).equals("ACLARACION (P)")){
					ver.setEnabled(true);
					modif.setEnabled(false);
					aclarar.setEnabled(false);
					anular.setEnabled(false);
					error.setEnabled(false);
				}
			}
		}
	}
	/**
	 * Turns a reply Vector into table rows and per-row map entries. It resets the buttons first,
	 * so nothing stays enabled from an earlier selection. An empty result clears the table and
	 * shows a warning chosen by id; an "error" reply leaves the table as it is and reports a
	 * server error.
	 */
	private void load(Vector retValue){
		try{							
			// Element 0 of the reply is a status marker and data rows start at index 1. "error"
			// means the server call failed, also when getTramitados' service call throws. A size
			// of 1 means no records; for id 6 that is the "doc_no_procesado" marker.
			if (!retValue.get(0).toString().equals("error")){			
				if(retValue.size()>1){
					// status is non-null here because id is 6 only when init created it.
					if(id==6)
					  status.setEnabled(false);
					ver.setEnabled(false);
					modif.setEnabled(false);
					aclarar.setEnabled(false);
					anular.setEnabled(false);
					error.setEnabled(false);
					// The old rows are removed before the new ones are added, so rows never
					// accumulate across searches.
					Util.cleanGrilla(grilla);
					grilla.setLinesVisible(true);
					grilla.setBackground(new Color(parent.getShell().getDisplay(), 255, 255, 215));
					// A reply with more than 49 elements, that is 49 or more data rows, narrows
					// Nave from 114 to 96 pixels; a shorter reply restores 114.
					if(retValue.size()>49){
						tcNmNave.setWidth(tcNmNaveValor-18);
					}else{
						tcNmNave.setWidth(tcNmNaveValor);
					}
					// Each Hashtable becomes one row, and column 0 shows its position i, which is
					// also the fcEfectiva key.
					for (int i = 1; i<retValue.size(); i++) {
						Hashtable ht = (Hashtable)retValue.get(i);
						TableItem item = new TableItem(grilla, SWT.CENTER);
						item.setText(0,String.valueOf(i));
						item.setText(1,(String)ht.get("nroRef"));
						String estado = (String)ht.get("codEstado");
						String situacion;
						// Mode 6 treats every record as situation "N" and does not read the
						// reply's situacion. Other modes trim that value: "N" maps the state code,
						// "S" shows PENDIENTE, and anything else shows "---".
						if(id==6){
							situacion = "N";
						}else{
							situacion = (String)ht.get("situacion");
						}
						if (situacion.trim().equals("N")){
							// codEstado is compared in lower case, so "ACP" and "acp" map alike.
							// Both "acp" and "mod" show ACEPTADO with the tipoAccion in
							// parentheses, the same form getLogDocRechazado later reads back from
							// a RECHAZADO text.
							if (estado!=null && (estado.toLowerCase().equals("acp") || estado.toLowerCase().equals("mod"))){
								item.setForeground(new Color(parent.getShell().getDisplay(), 0, 0, 180));
								item.setText(2,"ACEPTADO ("+ht.get("tipoAccion")+")");
							}else if(estado!=null && estado.toLowerCase().equals("rec")){
								item.setForeground(new Color(parent.getShell().getDisplay(), 250, 120, 0));
								item.setText(2,"RECHAZADO ("+ht.get("tipoAccion")+")");
							}else if(estado!=null && (estado.toLowerCase().equals("cmp")|| estado.toLowerCase().equals("acl") || estado.toLowerCase().equals("cmpfp"))){
								item.setForeground(new Color(parent.getShell().getDisplay(), 0, 130, 0));
								// "acl" always shows "CONFORMADO (A)", as does "cmp" or "cmpfp"
								// with tipoAccion "A"; any other action shows plain CONFORMADO.
								if(estado.toLowerCase().equals("acl") || ht.get("tipoAccion").equals("A")){
									item.setText(2, "CONFORMADO (A)");
								}else{
									item.setText(2, "CONFORMADO");
								}
							}else if(estado!=null && estado.toLowerCase().equals("anu")){
								item.setForeground(new Color(parent.getShell().getDisplay(), 200, 0, 200));
								item.setText(2,"ANULADO");						
							}else if(estado!=null && estado.toLowerCase().equals("h")){
								item.setForeground(new Color(parent.getShell().getDisplay(), 71, 163, 255));
								item.setText(2,"BL SIN MADRE");						
							}else if(estado!=null && estado.toLowerCase().equals("aclp")){
								item.setText(2,"ACLARACION (P)");							
							}else if(estado!=null && estado.toLowerCase().equals("anup")){
								item.setText(2,"ANULACION (P)");							
							}else{
								item.setText(2,"SIN INFORMACION");
							}
						}else if (situacion.trim().equals("S")){
							item.setText(2,"PENDIENTE");
						}else{
							item.setText(2,"---");
						}
						String fc = (String)ht.get("fecha");
						// Reorders a year-month-day value: characters 0 to 3 are the year, 5 to 6
						// the month and 8 to 9 the day, so "yyyy-MM-dd..." becomes "dd-MM-yyyy".
						// The value needs at least ten characters.
						String fecha = fc.substring(8,10)+"-"+fc.substring(5,7)+"-"+fc.substring(0,4);
						item.setText(3,fecha);
						if (ht.get("nroEnc")!=null){
							item.setText(4,(String)ht.get("nroEnc"));
						}else{
							item.setText(4,"---");
						}
						item.setText(5,(String)ht.get("nmNave"));
						item.setText(6,(String)ht.get("fcCanje"));
						// This local shadows the idServ field, which load leaves untouched.
						String idServ = (String)ht.get("idServ");
						versionDoc.put(idServ, ht.get("version"));
					    // A service id of "0" shows "---" in column 7 and gets no acceptance date,
					    // so later lookups by column 7 find nothing for that row.
					    if (!idServ.equals("0")){
					      item.setText(7,idServ);
					      indexFcAcep.put(idServ,ht.get("fcAceptacion"));
					    }else{
					    	item.setText(7,"---");					    	
					    }
					    // A missing or empty fcEfectiva is stored as "N", so vistaBotones always
					    // finds a value for every loaded row.
					    if(ht.get("fcEfectiva")!=null && !ht.get("fcEfectiva").equals("")){
						    fcEfectiva.put(String.valueOf(i),(String)ht.get("fcEfectiva"));
					    }else{
					    	fcEfectiva.put(String.valueOf(i),"N");
					    }
					    // In mode 10 each row overwrites the MFTO fields and dtsMFTO, so the group
					    // shows the values of the last row. Other modes hide the group but leave
					    // dtsMFTO as it was.
					    if(id==10){
					    	xmf.setVisible(true);
					    	et1.setVisible(true);
					    	mfto.setText((String)ht.get("nroEnc"));
					    	mfto.setVisible(true);					    	
					    	et2.setVisible(true);
					    	fcAcepMfto.setText((String)ht.get("fcAceptacionMF"));
					    	fcAcepMfto.setVisible(true);
					    	et3.setVisible(true);
					    	tpOpMfto.setText((String)ht.get("tpOperacion"));
					    	tpOpMfto.setVisible(true);
					    	dtsMFTO.put("mfto", (String)ht.get("nroEnc"));
					    	dtsMFTO.put("idServMF",(String)ht.get("idServMF"));
					    	dtsMFTO.put("estadoMF",(String)ht.get("estadoMF"));					    					    	
					    }else{
					    	xmf.setVisible(false);
					    	et1.setVisible(false);
					    	mfto.setVisible(false);					    	
					    	et2.setVisible(false);
					    	fcAcepMfto.setVisible(false);
					    	et3.setVisible(false);
					    	tpOpMfto.setVisible(false);
					    }
					}
				}else{
					// A reply holding only its marker element counts as no records. The grid and
					// the MFTO group are cleared before the warning opens, and ids without a
					// message here show an empty warning.
					tcNmNave.setWidth(tcNmNaveValor);
					MessageBox msnBox = new MessageBox(parent.getShell(),SWT.ICON_WARNING | SWT.YES);
					msnBox.setText("Buscar");	
					if(id==6){
						msnBox.setMessage("El Documento "+nrRef+" aún no ha sido procesado");
					}else if(id==3){
						msnBox.setMessage("No existen registros para el rango de Fecha y Estado ingresados");
					}else if(id==8){
						msnBox.setMessage("No existen registros para el N° Referencia ingresado");	
					}else if(id==9){
						msnBox.setMessage("No existen registros para el rango de Fecha y Nave ingresados");
					}else if(id==10){
						msnBox.setMessage("No existen registros para el MFTO ingresado");
					}
					ver.setEnabled(false);
					modif.setEnabled(false);	
					aclarar.setEnabled(false);	
					anular.setEnabled(false);
					error.setEnabled(false);	
					Util.cleanGrilla(grilla);
					xmf.setVisible(false);
					et1.setVisible(false);
					mfto.setVisible(false);					    	
					et2.setVisible(false);
					fcAcepMfto.setVisible(false);
					et3.setVisible(false);
					tpOpMfto.setVisible(false);
					msnBox.open();					
				}
			}else{
				// Keeps the current rows and button states and only reports the failure.
				tcNmNave.setWidth(tcNmNaveValor);
				MessageBox msnBox = new MessageBox(parent.getShell(),SWT.ICON_ERROR | SWT.YES);
				msnBox.setText("Buscar");	
				msnBox.setMessage("Error en respuesta del Servidor. Posiblemente usted no tiene servicio de red en este momento. Inténtelo más tarde");
				msnBox.open();					
			}		
		}catch(Exception e){
			e.printStackTrace();
		}
	}	
	/**
	 * Opens a modal dialog with three radio-selected search modes: by BL reference with an
	 * optional MFTO, by date range filtered by state or vessel, and by MFTO acceptance number. The
	 * radio handlers switch which inputs are editable and enable Aceptar. Aceptar checks the
	 * chosen mode, closes the dialog, sets id, runs getTramitados behind a progress window and
	 * passes the reply to load.
	 */
	private void buscar(){
		final Shell shell = new Shell(parent.getDisplay(),SWT.APPLICATION_MODAL | SWT.CLOSE);
		shell.setSize(265, 520);
		Util.centraVentana(shell);
        shell.setText("Buscar");
        shell.setImage(new Image( parent.getDisplay(), "src/img/logo_ventana_smdt_16px.gif"));
        // unitario, masivo and xmfto share the shell as parent, so SWT keeps these radios mutually
        // exclusive; xestado and xnave sit in comp2 and form a separate group.
        final Button unitario = new Button(shell, SWT.RADIO);
        unitario.setSize(120,20);
        unitario.setLocation(10, 10);
        unitario.setFont(new Font(shell.getDisplay(),"Tahoma",7,SWT.BOLD));
        unitario.setText("Búsqueda Específica");
        Group comp = new Group(shell,SWT.NONE);
        comp.setSize(240, 100);
        comp.setLocation(10, 25);
        Label label = new Label(comp, SWT.NONE);
        label.setSize(200,15);
        label.setLocation(10, 10);
        label.setText("Ingrese N° Referencia del BL:");
        label.setFont(fuenteForm);
        // This local Campo shadows the nrRef field inside the dialog's listeners.
        final Campo nrRef = new Campo(comp);
        nrRef.setPropiedades(10,30,0,220);        
        nrRef.setEditable(false);  
        label = new Label(comp, SWT.NONE);
        label.setSize(200,15);
        label.setLocation(10, 55);
        label.setText("Ingrese N° MFTO del BL (Opcional):");
        label.setFont(fuenteForm);
        final Campo nrEnc = new Campo(comp);
        nrEnc.setPropiedades(10,75,0,220);        
        nrEnc.setEditable(false);          
        final Button masivo = new Button(shell, SWT.RADIO);
        masivo.setSize(170,20);
        masivo.setLocation(10, 140);
        masivo.setFont(new Font(shell.getDisplay(),"Tahoma",7,SWT.BOLD));
        masivo.setText("Búsqueda Global (máx. 7 días)");
        final Group comp2 = new Group(shell,SWT.NONE);
        comp2.setSize(240, 190);
        comp2.setLocation(10, 155);        
        final Campo fcDesde = new Campo(comp2);
        fcDesde.setPropiedades(20,20,40,137);
        fcDesde.setEtiqueta("Desde:");
        // Both dates start from Util.getDate(3, ...) for the current time and accept up to 16
        // characters; they stay read-only until masivo is chosen.
        fcDesde.setText(Util.getDate(3, Calendar.getInstance()));
        fcDesde.getCaja().setTextLimit(16);
        fcDesde.setEditable(false);
        final Button c1 = new Button(comp2, SWT.NONE);
        c1.setSize(20,20);			
        c1.setLocation(200,17);
        c1.setImage( new Image(parent.getDisplay(), "src/img/calendar3.jpg"));	 
        c1.setEnabled(false);
        // Each calendar button writes the picked date into its own field, c1 into Desde and c2
        // into Hasta.
        c1.addListener(SWT.Selection, new Listener() {
                public void handleEvent(Event event) {
                  getCalendario(shell, fcDesde);
                }
            });
        final Campo fcHasta = new Campo(comp2);
        fcHasta.setPropiedades(20,45,40,137);
        fcHasta.setEtiqueta("Hasta:");
        fcHasta.setText(Util.getDate(3, Calendar.getInstance()));
        fcHasta.getCaja().setTextLimit(16);
        fcHasta.setEditable(false);
        final Button c2 = new Button(comp2, SWT.NONE);
        c2.setSize(20,20);			
        c2.setLocation(200,42);
        c2.setImage( new Image(parent.getDisplay(), "src/img/calendar3.jpg"));	 
        c2.setEnabled(false);
        c2.addListener(SWT.Selection, new Listener() {
                public void handleEvent(Event event) {
                  getCalendario(shell, fcHasta);
                }
            });
        final Button xestado = new Button(comp2, SWT.RADIO);
        xestado.setSize(120,20);
        xestado.setLocation(10, 75);
        xestado.setFont(new Font(shell.getDisplay(),"Tahoma",7,SWT.BOLD));
        xestado.setEnabled(false);
        xestado.setText("Estado");

        // The state list is filled from tipo-estado.properties, and getTpEstado later converts the
        // chosen label into a service code.
        final Lista tpEstado = new Lista(comp2,Util.getListado("tipo-estado.properties")); 
		tpEstado.setPropiedades(20, 100, 0, 200);
		tpEstado.setEditable(false);
		final Button xnave = new Button(comp2, SWT.RADIO);
        xnave.setSize(120,20);
        xnave.setLocation(10, 135);
        xnave.setFont(new Font(shell.getDisplay(),"Tahoma",7,SWT.BOLD));
        xnave.setEnabled(false);
        xnave.setText("Nombre de la Nave");
        
        final Campo nmNave = new Campo(comp2);
        nmNave.setPropiedades(20,160,0,200);
        nmNave.setEditable(false);
        
        final Button xmfto = new Button(shell, SWT.RADIO);
        xmfto.setSize(120,20);
        xmfto.setLocation(10, 360);
        xmfto.setFont(new Font(shell.getDisplay(),"Tahoma",7,SWT.BOLD));
        xmfto.setText("Búsqueda por MFTO");
        final Group comp4 = new Group(shell,SWT.NONE);
        comp4.setSize(240, 65);
        comp4.setLocation(10, 375);
        Label label3 = new Label(comp4, SWT.NONE);
        label3.setSize(200,20);
        label3.setLocation(10, 10);
        label3.setText("Ingrese N° de Aceptación del MFTO:");
        label3.setFont(fuenteForm);
        final Campo mfto = new Campo(comp4);
        mfto.setPropiedades(10,35,0,220);        
        mfto.setEditable(false); 
        final Button aceptar = new Button(shell, SWT.NONE);
        aceptar.setSize(80,25);			
        // The shell is 520 pixels high, so Aceptar and Cancelar sit at y 455, near the bottom.
        aceptar.setLocation(49,shell.getBounds().height - 65);	 
        aceptar.setText("Aceptar");
        aceptar.setFont(fuenteForm);
        aceptar.setEnabled(false);
        aceptar.addListener(SWT.Selection, new Listener() {
                public void handleEvent(Event event) {
                	// The checks follow the radio that is selected; with no radio selected, the
                	// last branch asks the user to pick a search type.
                	if(unitario.getSelection()){
                		if (!nrRef.getText().equals("")){
                			String nR = nrRef.getText();
                			String nE = nrEnc.getText();
                			// A blank MFTO is sent as "---" to the history query.
                			if (nE.trim().equals("")){
                				nE="---";
                			}
                    		// The dialog closes before the query runs. id is set before
                    		// getTramitados because getTramitados picks the service call from id
                    		// and load then reads it too.
                    		shell.close();
                    		final Shell shell1 = new Shell(parent.getDisplay(),SWT.APPLICATION_MODAL | SWT.CLOSE);
                            barraEstado(shell1);
                            shell1.open();
                    		id=8;
                    		Vector retValue = getTramitados(null,null,nR,null,nE);
                    		shell1.close();
                    		load(retValue);
                    	}else{
                    		MessageBox msnBox  = new MessageBox(shell, SWT.ICON_WARNING | SWT.YES);
                			msnBox.setText("Buscar");	        			
                			msnBox.setMessage("Debe ingresar N° Referencia del BL");		        			
                			msnBox.open();
                    	}
                	}else if(masivo.getSelection()){
                		// Both dates must be non-blank; then the range check receives 7 with both
                		// dates, and a false result shows the seven-day warning.
                		if (!fcDesde.getText().trim().equals("") && !fcHasta.getText().trim().equals("")){
                			if(Util.isRangoFcValid(7,fcDesde.getText(),fcHasta.getText())){
                        		String fcd = fcDesde.getText();
         		                String fch = fcHasta.getText();		                
         		                if (xestado.getSelection()){
         		                	String estado = getTpEstado(tpEstado.getText());
         		                	shell.close();
         		                	final Shell shell1 = new Shell(parent.getDisplay(),SWT.APPLICATION_MODAL | SWT.CLOSE);
         		                	barraEstado(shell1);
         		                    shell1.open();
         		                	id=3;
         		                	Vector retValue = getTramitados(fcd,fch,null,estado,null);
         		                	shell1.close();
         		                	load(retValue);
         		                }else if(xnave.getSelection()){
         		                	// The trimmed vessel name travels as criterio, and mode 9
         		                	// sends it together with both dates.
         		                	String nave = nmNave.getText().trim();
         		                	shell.close();
         		                	final Shell shell1 = new Shell(parent.getDisplay(),SWT.APPLICATION_MODAL | SWT.CLOSE);
         		                	barraEstado(shell1);
         		                    shell1.open();
         		                	id=9;
         		                	Vector retValue = getTramitados(fcd,fch,nave,null,null);
         		                	shell1.close();
         		                	load(retValue);
         		                }else{
         		                	MessageBox msnBox  = new MessageBox(shell, SWT.ICON_WARNING | SWT.YES);
         	        			    msnBox.setText("Buscar");	        			
         	        			    msnBox.setMessage("Debe seleccionar búsqueda por Estado o por Nave");		        			
        	        			    msnBox.open();
         		                }
                        	}else{
                        		MessageBox msnBox  = new MessageBox(shell, SWT.ICON_WARNING | SWT.YES);
            	        		msnBox.setText("Buscar");	        			
            	        		msnBox.setMessage("Debe ingresar un rango de Fechas válido (máx. 7 días)");		        			
            	        		msnBox.open();
                        	}
                		}else{
    	        			MessageBox msnBox  = new MessageBox(shell, SWT.ICON_WARNING | SWT.YES);
    	        			msnBox.setText("Buscar");	        			
    	        			msnBox.setMessage("Debe ingresar un rango de Fechas");		        			
    	        			msnBox.open();
                		}
                	}else if(xmfto.getSelection()){
                		// The trimmed acceptance number is the criterio for mode 10.
                		if (!mfto.getText().trim().equals("")){
                			String mf = mfto.getText().trim();
                    		shell.close();
                    		final Shell shell1 = new Shell(parent.getDisplay(),SWT.APPLICATION_MODAL | SWT.CLOSE);
                            barraEstado(shell1);
                            shell1.open();
                    		id=10;
                    		Vector retValue = getTramitados(null,null,mf,null,null);
                    		shell1.close();
                    		load(retValue);
                    	}else{
                    		MessageBox msnBox  = new MessageBox(shell, SWT.ICON_WARNING | SWT.YES);
                			msnBox.setText("Buscar");	        			
                			msnBox.setMessage("Debe ingresar MFTO");		        			
                			msnBox.open();
                    	}
                	}else{
                		MessageBox msnBox  = new MessageBox(shell, SWT.ICON_WARNING | SWT.YES);
	        			msnBox.setText("Buscar");	        			
	        			msnBox.setMessage("Debe seleccionar un tipo de búsqueda");		        			
	        			msnBox.open();
                	}
                }
            });
        final Button cancelar = new Button(shell, SWT.NONE);
        cancelar.setSize(80,25);			
        cancelar.setLocation(135,shell.getBounds().height-65);	 
        cancelar.setText("Cancelar");
        cancelar.setFont(fuenteForm);
        cancelar.addListener(SWT.Selection, new Listener() {
                public void handleEvent(Event event) {
                  shell.close();
                }
        });
        // Reference mode enables only the reference and MFTO fields. It resets the state list to
        // entry 0 and clears the vessel name so that no leftovers reach a later global search.
        unitario.addListener(SWT.Selection, new Listener() {
                public void handleEvent(Event event) {
                  aceptar.setEnabled(true);
                  nrRef.setEditable(true);
                  nrEnc.setEditable(true);
                  fcDesde.setEditable(false);
                  c1.setEnabled(false);
                  fcHasta.setEditable(false);
                  c2.setEnabled(false);
                  tpEstado.setEditable(false);
                  nmNave.setEditable(false);
                  xnave.setSelection(false);
                  xestado.setSelection(false);
                  xnave.setEnabled(false);
                  xestado.setEnabled(false);
                  tpEstado.setSeleccion(0);
                  nmNave.setText("");
                  mfto.setEditable(false);
                }
        });
        // Global mode enables the dates, the calendar buttons and both sub-radios, but clears
        // their selection, so Aceptar warns until state or vessel is picked again.
        masivo.addListener(SWT.Selection, new Listener() {
            public void handleEvent(Event event) {
              aceptar.setEnabled(true);
              nrRef.setEditable(false);
              nrEnc.setEditable(false);
              fcDesde.setEditable(true);
              c1.setEnabled(true);
              fcHasta.setEditable(true);
              c2.setEnabled(true);
              tpEstado.setEditable(false);
              nmNave.setEditable(false);
              xnave.setSelection(false);
              xestado.setSelection(false);
              xnave.setEnabled(true);
              xestado.setEnabled(true);
              mfto.setEditable(false);
            }
        });        
        // Choosing state enables the list and clears the vessel name; choosing vessel does the
        // reverse and resets the list to entry 0.
        xestado.addListener(SWT.Selection, new Listener() {
            public void handleEvent(Event event) {
            	tpEstado.setEditable(true);
            	nmNave.setEditable(false);
            	nmNave.setText("");
            }
        });
        xnave.addListener(SWT.Selection, new Listener() {
            public void handleEvent(Event event) {
            	tpEstado.setEditable(false);
            	nmNave.setEditable(true);
            	tpEstado.setSeleccion(0);
            }
        });
        // MFTO mode enables only the acceptance number field and resets the other inputs as
        // reference mode does.
        xmfto.addListener(SWT.Selection, new Listener() {
            public void handleEvent(Event event) {
              aceptar.setEnabled(true);
              nrRef.setEditable(false);
              nrEnc.setEditable(false);
              fcDesde.setEditable(false);
              c1.setEnabled(false);
              fcHasta.setEditable(false);
              c2.setEnabled(false);
              tpEstado.setEditable(false);
              nmNave.setEditable(false);
              xnave.setSelection(false);
              xestado.setSelection(false);
              xnave.setEnabled(false);
              xestado.setEnabled(false);
              tpEstado.setSeleccion(0);
              nmNave.setText("");
              mfto.setEditable(true);
            }
        });        
        shell.open();
	}
	
	// The query depends on id: 3 estado/fecha, 6 documento, 8 historico, 9 nave, 10 MFTO
	private Vector getTramitados(String fcDesde,String fcHasta,String criterio,String tpEstado,String nroEnc){
		Vector tramitados = new Vector();
		// Every query creates a new Start and runs main(sms) while a modal progress window is
		// open; the finally block closes that window whatever happens.
		final Shell shell = new Shell(parent.getShell().getDisplay(),SWT.APPLICATION_MODAL | SWT.CLOSE);
		try{					
			barraEstado(shell);
	        shell.open();
			Start start= new Start();
			start.main(sms);
			// With id 3 the state code decides the call: "T" lists by date only, and any other
			// code filters by state.
			if(id==3 && !tpEstado.equals("T")){
				tramitados= start.getDocsTramxEstado(fcDesde, fcHasta, TPDOC, VERSION_TPDOC, tpEstado);
			}else if(id==8){
				tramitados= start.getDocTramHistorico(criterio, TPDOC, VERSION_TPDOC, nroEnc);
			}else if(id==6){
				// If the document is not processed yet, the reply holds only the marker, and load
				// treats that size of 1 as "not processed".
				if (start.isDocProcesado(criterio, nroEnc)){
					tramitados= start.getDocTramxNro(criterio, TPDOC, VERSION_TPDOC, nroEnc);					
				}else{
					tramitados.add("doc_no_procesado");
				}	
			}else if(id==3 && tpEstado.equals("T")){
				tramitados = start.getDocsTramxFecha(fcDesde, fcHasta,TPDOC, VERSION_TPDOC);
			}else if(id==9){
				tramitados = start.getDocsTramxNave(TPDOC, VERSION_TPDOC, criterio, fcDesde,fcHasta);
			}else if(id==10){
				// The MF query takes the version before the type, then the criterio and the
				// literal "MFTO".
				tramitados = start.getDocsTramxMF(VERSION_TPDOC,TPDOC,criterio,"MFTO");
			}
		}catch(Exception e){			
			e.printStackTrace();
			// A failed call is answered as an "error" reply, which load reports to the user.
			tramitados.add("error");
		}finally{
			shell.close();
		}
		return tramitados;
	}
	/**
	 * Works on the single selected row. Only ACEPTADO rows continue: the approved XML is fetched
	 * by the column 7 service id behind a progress window, then "4", the XML and the stored
	 * acceptance date go to Principal.main in bl mode. Other states get a warning, and the break
	 * ends the loop after the first row.
	 */
	private void modificar(){
		TableItem[] tbi = grilla.getSelection();
		if(tbi.length>0){
			for (int i = 0; i < tbi.length; i++) {
				if(tbi[i].getText(2).substring(0,3).equals("ACE")){
				  final Shell shell = new Shell(parent.getShell().getDisplay(),SWT.APPLICATION_MODAL | SWT.CLOSE);
				  barraEstado(shell);
		          shell.open();
				  // Starting with "error" makes a thrown service call fall through to the server
				  // error message.
				  String retValue= "error";
				  try{
					  Start start= new Start();
					  start.main(sms);
					  retValue= start.getXMLDocAprobado(tbi[i].getText(7));
				  }catch(Exception e){
					  e.printStackTrace();
				  }finally{
					  shell.close();
				  }
				  if (!retValue.equals("error")){
				      // An empty or blank XML means no record for the row, which is reported as a
				      // warning instead of opening the form.
				      if(retValue!=null && !retValue.trim().equals("")){
					    	 String fcAceptacion = (String)indexFcAcep.get(tbi[i].getText(7));
				  		     String[] args = {"4",retValue,fcAceptacion};  
				  		     Principal.setModo("bl");
				  		     Principal.main(args);
				  	  }else{
				  		MessageBox msnBox  = new MessageBox(parent.getShell(), SWT.ICON_WARNING | SWT.YES);
				  		msnBox.setText("Modificar");	        			
				  		msnBox.setMessage("No existe registro para el BL seleccionado");		        			
				  		msnBox.open();
				  	  }	  			
				  }else{
					 MessageBox msnBox  = new MessageBox(parent.getShell(), SWT.ICON_ERROR | SWT.YES);
					 msnBox.setText("Modificar");
					 msnBox.setMessage("Error en respuesta del Servidor. Posiblemente usted no tiene servicio de red en este momento. Inténtelo más tarde");
					 msnBox.open();
				  }
				}else{
					MessageBox msnBox  = new MessageBox(parent.getShell(), SWT.ICON_WARNING | SWT.YES);
					msnBox.setText("Modificar");	        			
					msnBox.setMessage("El Documento debe estar ACEPTADO");		        			
					msnBox.open();
				}
				break;
			}
		}else{
			MessageBox msnBox = new MessageBox(parent.getShell(),SWT.ICON_WARNING | SWT.YES);
			msnBox.setText("Modificar");	        			
			msnBox.setMessage("Debe seleccionar un Documento");		        			
			msnBox.open();
		}		
	}
	/**
	 * Same flow as modificar, but it accepts CONFORMADO or ACEPTADO rows and passes "5" as the
	 * first argument. vistaBotones enables the Aclarar button only for CONFORMADO rows whose
	 * effective flag is "S".
	 */
	private void aclarar(){
		TableItem[] tbi = grilla.getSelection();
		if(tbi.length>0){
			for (int i = 0; i < tbi.length; i++) {
				if(tbi[i].getText(2).substring(0,3).equals("CON") || tbi[i].getText(2).substring(0,3).equals("ACE")){
				  final Shell shell = new Shell(parent.getShell().getDisplay(),SWT.APPLICATION_MODAL | SWT.CLOSE);
				  barraEstado(shell);
		          shell.open();
				  String retValue= "error";
				  try{
					  Start start= new Start();
					  start.main(sms);
					  retValue= start.getXMLDocAprobado(tbi[i].getText(7));
				  }catch(Exception e){
					  e.printStackTrace();
				  }finally{
					  shell.close();
				  }
				  if (!retValue.equals("error")){
				      if(retValue!=null && !retValue.trim().equals("")){
					    	 String fcAceptacion = (String)indexFcAcep.get(tbi[i].getText(7));
				  		     String[] args = {"5",retValue,fcAceptacion};  
				  		     Principal.setModo("bl");
				  		     Principal.main(args);
				  	  }else{
				  		MessageBox msnBox  = new MessageBox(parent.getShell(), SWT.ICON_WARNING | SWT.YES);
				  		msnBox.setText("Aclarar");	        			
				  		msnBox.setMessage("No existe registro para el Manifiesto seleccionado");		        			
				  		msnBox.open();
				  	  }	  			
				  }else{
					MessageBox msnBox  = new MessageBox(parent.getShell(), SWT.ICON_ERROR | SWT.YES);
					msnBox.setText("Aclarar");
					msnBox.setMessage("Error en respuesta del Servidor. Posiblemente usted no tiene servicio de red en este momento. Inténtelo más tarde");
					msnBox.open();
				  }
				}else{
					MessageBox msnBox  = new MessageBox(parent.getShell(), SWT.ICON_WARNING | SWT.YES);
					msnBox.setText("Aclarar");	        			
					msnBox.setMessage("El Documento debe estar CONFORMADO");		        			
					msnBox.open();
				}
				break;
			}
		}else{
			MessageBox msnBox = new MessageBox(parent.getShell(),SWT.ICON_WARNING | SWT.YES);
			msnBox.setText("Aclarar");	    				
			msnBox.setMessage("Debe seleccionar un Item");		        			
			msnBox.open();
		}
	}	
	/**
	 * Copies the reference and service id of an ACEPTADO or CONFORMADO row into the fields and
	 * opens AnularForm with the document type and version; the table is not reloaded here.
	 */
	private void anular(){
		TableItem[] tbi = grilla.getSelection();
		if(tbi.length>0){
			for (int i = 0; i < tbi.length; i++) {
				if((tbi[i].getText(2).substring(0,3).equals("ACE"))||(tbi[i].getText(2).substring(0,3).equals("CON"))){
					nroRef = tbi[i].getText(1);
					idServ = tbi[i].getText(7);
					new AnularForm(parent,nroRef,idServ,sms,"BL",TPDOC,VERSION_TPDOC);						
				}else{
					MessageBox msnBox  = new MessageBox(parent.getShell(), SWT.ICON_WARNING | SWT.YES);
					msnBox.setText("Anular");        			
					msnBox.setMessage("El Documento debe estar ACEPTADO ó CONFORMADO");		        			
					msnBox.open();
				}
				break;
			}
		}else{
			MessageBox msnBox = new MessageBox(parent.getShell(),SWT.ICON_WARNING | SWT.YES);
			msnBox.setText("Anular");
			msnBox.setMessage("Debe seleccionar un Documento");
			msnBox.open();
		}
	}		
	/**
	 * Keeps the first ten characters of the calendar text; a null result leaves the field
	 * unchanged.
	 */
	private void getCalendario(Composite shell,Campo fecha){
		SWTCalendarDialog cal = new SWTCalendarDialog(shell);
		cal.open();
		if (cal.getCalendar()!=null){
		      fecha.setText(cal.getCalendar().substring(0,10));
		}
	}	
	/**
	 * For a RECHAZADO row, builds a window with read-only error text in red and warning text in
	 * blue, fetches both logs in two separate calls, and opens the window only when the error text
	 * is non-blank. Other states and an empty selection get a warning.
	 */
	private void getLogDocRechazado(){
		TableItem[] tbi = grilla.getSelection();
		if(tbi.length>0){
			for (int i = 0; i < tbi.length; i++) {
				if((tbi[i].getText(2).substring(0,3).equals("REC"))){
					errorTitulo = tbi[i].getText(1);	
					// This local shadows the nroEnc field and stays empty when column 1 reads
					// "---".
					String nroEnc = new String(); 
					if (!tbi[i].getText(1).equals("---")){
					   nroRef = tbi[i].getText(1);
					   nroEnc = tbi[i].getText(4);
					}					
					final Shell shell = new Shell(parent.getDisplay(),SWT.APPLICATION_MODAL | SWT.CLOSE | SWT.DRAG);
					shell.setSize(417,430);
					Util.centraVentana(shell);
					shell.setText("Errores/Warnings :: SNA-"+TPDOC+"-"+VERSION_TPDOC+"-"+errorTitulo+".xml");
					shell.setImage(new Image( parent.getDisplay(), "src/img/logo_ventana_smdt_16px.gif"));					
					Label lb = new Label(shell,SWT.NONE);
					lb.setSize(100,20);
					lb.setLocation(5,10);
					lb.setFont(new Font(shell.getDisplay(),"Tahoma",7,SWT.BOLD));
					lb.setText("Errores:");				
					final Text e = new Text(shell, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.BORDER);
					e.setEditable(false);			
					e.setSize(400, 150);
					e.setLocation(5, 30);
					e.setBackground(new Color(shell.getDisplay(), 255, 255, 230));
					e.setFont(fuenteForm);
					e.setForeground(new Color(shell.getDisplay(),240,0,0));
					lb = new Label(shell,SWT.NONE);
					lb.setSize(100,20);
					lb.setLocation(5,190);
					lb.setFont(new Font(shell.getDisplay(),"Tahoma",7,SWT.BOLD));
					lb.setText("Warnings:");
					final Text w = new Text(shell, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.BORDER);
					w.setEditable(false);			
					w.setSize(400, 150);
					w.setLocation(5, 210);
					w.setBackground(new Color(shell.getDisplay(), 255, 255, 230));
					w.setFont(fuenteForm);
					w.setForeground(new Color(shell.getDisplay(),0,0,240));
					final Button cerrar = new Button(shell, SWT.NONE);
					cerrar.setSize(80,25);			
					cerrar.setLocation(168,shell.getBounds().height-65);	 
					cerrar.setText("Cerrar");
					cerrar.setFont(fuenteForm);
					cerrar.addListener(SWT.Selection, new Listener() {
				         public void handleEvent(Event event) {
			                shell.close();
				         }
				    });
					String tpOp = "ING";
					// Takes the letter after the opening parenthesis: "RECHAZADO (I)" gives "I"
					// and keeps ING, while "RECHAZADO (N)" gives "N" and switches to MOD.
					String to = tbi[i].getText(2).substring(tbi[i].getText(2).indexOf("(")+1,tbi[i].getText(2).indexOf("(")+2); 
					if(!to.equals("I")){
						tpOp = "MOD";
					}
					// Each call opens its own progress window and asks for the REC state; only the
					// error result decides what happens next.
					String detLogE = getDocDetalleLog(nroRef,"e",nroEnc,tpOp,"REC");
					String detLogW = getDocDetalleLog(nroRef,"w",nroEnc,tpOp,"REC");
					if (!detLogE.equals("error")){			
						if(detLogE!=null && !detLogE.trim().equals("")){
							e.setText(detLogE);
							 if(detLogW!=null && !detLogW.trim().equals("")){
							  	  w.setText(detLogW);
							 }							
							// The window opens only after both texts are set; when there are no
							// errors it is never opened and a warning appears instead.
							shell.open();
						}else{
							MessageBox msnBox  = new MessageBox(parent.getShell(), SWT.ICON_WARNING | SWT.YES);
							msnBox.setText("Errores");	        			
							msnBox.setMessage("No existen registros para el documento seleccionado");		        			
							msnBox.open();
						}		
					}else{
						MessageBox msnBox  = new MessageBox(parent.getShell(), SWT.ICON_ERROR | SWT.YES);
						msnBox.setText("Errores");	        			
						msnBox.setMessage("Error en respuesta del Servidor. Posiblemente usted no tiene servicio de red en este momento. Inténtelo más tarde");		        			
						msnBox.open();
					}										
				}else{
					MessageBox msnBox  = new MessageBox(parent.getShell(), SWT.ICON_WARNING | SWT.YES);
					msnBox.setText("Detalle Rechazo");        			
					msnBox.setMessage("El Documento debe estar RECHAZADO");		        			
					msnBox.open();
				}
				break;
			}
		}else{
			MessageBox msnBox = new MessageBox(parent.getShell(),SWT.ICON_WARNING | SWT.YES);
			msnBox.setText("Detalle Rechazo");
			msnBox.setMessage("Debe seleccionar un item");
			msnBox.open();
		}		
	}
	/**
	 * Fetches a log Vector whose element 0 is a status marker. It joins the later lines whose
	 * first letter matches tpDetalle ("E" for "e", "W" for "w") into a numbered text. It returns
	 * "error" when the marker is "error" or the call throws, and an empty string when no line
	 * matches.
	 */
	private String getDocDetalleLog(String nroRef,String tpDetalle,String nroEnc,String tpOp,String tpEstado){
		String detalle = new String();
		// Numbering starts at 1 and only counts lines of the requested kind. For example, with the
		// elements header, "E:x", "W:y", "E:z" and tpDetalle "e", the result is "1) x\n\n2)
		// z\n\n".
		int nro = 1;
		final Shell shell = new Shell(parent.getShell().getDisplay(),SWT.APPLICATION_MODAL | SWT.CLOSE);
		try{
			barraEstado(shell);
	        shell.open();
			Start start= new Start();
			start.main(sms);
			Vector retValue = start.getDocDetalleLog(nroRef, TPDOC, VERSION_TPDOC, nroEnc, tpOp, tpEstado); 
			if (!retValue.get(0).toString().equals("error")){			
				if(retValue.size()>1){
					for (int i = 1; i < retValue.size(); i++) {
						String st = (String)retValue.get(i);
						if(st.startsWith("E")&& tpDetalle.equals("e")){
							// Numbering starts at 1 and only counts lines of the requested kind. For
							// example, with the elements header, "E:x", "W:y", "E:z" and tpDetalle "e",
							// the result is "1) x\n\n2) z\n\n".
							// substring(2) drops the type letter and the character after it.
							detalle=detalle+nro++ +") "+st.substring(2)+"\n\n";						
						}else if(st.startsWith("W") && tpDetalle.equals("w")){
							detalle=detalle+nro++ +") "+st.substring(2)+"\n\n";
						}
					}
				}
			}else{
				// Returning here still runs the finally block, so the progress window closes on
				// this path too.
				return "error";
			}	        
		}catch(Exception e){
			e.printStackTrace();
			detalle = "error";
		}finally{
			shell.close();
		}
		return detalle;
	}	
	/**
	 * Sizes the given shell to 340 by 70, centres it on the primary monitor, titles it and adds a
	 * progress bar; the caller opens and closes it. On a 1920 by 1080 monitor at the origin, x is
	 * (1920 - 340) / 2 = 790 and y is (1080 - 70) / 2 = 505.
	 */
	private void barraEstado(Composite shell){		  	
		shell.setSize(340,70);
		Monitor primary = shell.getDisplay().getPrimaryMonitor();
		Rectangle bounds = primary.getBounds();
		Rectangle rect = shell.getBounds();
		int x = bounds.x + (bounds.width - rect.width) / 2;
		int y = bounds.y + (bounds.height - rect.height) / 2;
		shell.setLocation(x, y);
		shell.getShell().setText("Recuperando...");
		shell.getShell().setImage(new Image( parent.getShell().getDisplay(), "src/img/logo_ventana_smdt_16px.gif"));
		BarraEstado be = new BarraEstado(shell,100);
		
		be.getPb().setSelection(1400);
	}
	/**
	 * Shows the selected document through Principal.main with "7", the XML, the reference and the
	 * status text. ACEPTADO, CONFORMADO and "ACLARACION (P)" rows use the approved XML; RECHAZADO
	 * rows use the rejected XML; other states get a warning. Any exception is only printed.
	 */
	private void verDoc(){
		try{
		TableItem[] tbi = grilla.getSelection();
		if(tbi.length>0){
			for (int i = 0; i < tbi.length; i++) {
				if(tbi[i].getText(2).substring(0,3).equals("ACE") || tbi[i].getText(2).substring(0,3).equals("CON") || tbi[i].getText(2).equals("ACLARACION (P)")){
				  final Shell shell = new Shell(parent.getShell().getDisplay(),SWT.APPLICATION_MODAL | SWT.CLOSE);
				  barraEstado(shell);
		          shell.open();
				  String retValue= "error";
				  try{
					  Start start= new Start();
					  start.main(sms);
					  retValue= start.getXMLDocAprobado(tbi[i].getText(7)); 
				  }catch(Exception e){
					  e.printStackTrace();
				  }finally{
					  shell.close();
				  }
				  if (!retValue.equals("error")){
				      if(retValue!=null && !retValue.trim().equals("")){
				    	  try{
				    		  // The approved XML gets id-documento and version-documento
				    		  // attributes. A parse or attribute failure is printed and leaves the
				    		  // fetched XML to be passed on unchanged.
				    		  documentWrapper docW = new documentWrapper(retValue);
				    		  // Rows whose column 7 reads "---" get document id "0" instead.
				    		  if(!tbi[i].getText(7).equals("---")){
				    		     docW.setAttribute("id-documento",tbi[i].getText(7));
				    		  }else{
				    			 docW.setAttribute("id-documento","0");
				    		  }
				    		  if(versionDoc.containsKey(tbi[i].getText(7))){
				    		      docW.setAttribute("version-documento",(String)versionDoc.get(tbi[i].getText(7)));
				    		  }else{
				    		      docW.setAttribute("version-documento","0");
				    		  }
				    		  retValue = docW.toXML();
				    	  }catch(Exception e){
				    		  e.printStackTrace();
				    	  }					    
				  		  String[] args = {"7",retValue,tbi[i].getText(1),tbi[i].getText(2)};
				  		  Principal.setModo("bl");
				  		  Principal.main(args);
				  	  }else{
				  		MessageBox msnBox  = new MessageBox(parent.getShell(), SWT.ICON_WARNING | SWT.YES);
				  		msnBox.setText("Ver Documento");	        			
				  		msnBox.setMessage("No existe registro para el BL seleccionado");		        			
				  		msnBox.open();
				  	  }	  			
				  }else{
					MessageBox msnBox  = new MessageBox(parent.getShell(), SWT.ICON_ERROR | SWT.YES);
					msnBox.setText("Ver Documento");
					msnBox.setMessage("Error en respuesta del Servidor. Posiblemente usted no tiene servicio de red en este momento. Inténtelo más tarde");
					msnBox.open();
				  }
				}else if(tbi[i].getText(2).substring(0,3).equals("REC")){
					final Shell shell = new Shell(parent.getShell().getDisplay(),SWT.APPLICATION_MODAL | SWT.CLOSE);
					barraEstado(shell);
			        shell.open();
					// The Start is created outside the try, so the retry below reuses it without
					// calling main again.
					Start start= new Start();
					String retValue= "error";
					try{
						start.main(sms);
						retValue= start.getXMLDocRechazado(tbi[i].getText(1),TPDOC,VERSION_TPDOC,"q", tbi[i].getText(4));
					}catch(Exception e){
						e.printStackTrace();
					}finally{
						shell.close();
					}
					if (!retValue.equals("error")){
						if(retValue!=null && !retValue.trim().equals("") && !retValue.trim().equals("---") ){
							String[] args = {"7",retValue,tbi[i].getText(1),tbi[i].getText(2)};
					  		Principal.setModo("bl");
					  		Principal.main(args);							
						}else{
							final Shell shell1 = new Shell(parent.getShell().getDisplay(),SWT.APPLICATION_MODAL | SWT.CLOSE);
							barraEstado(shell1);
					        shell1.open();
							// The retry has no catch of its own; an exception there reaches the
							// outer catch, which only prints it.
							try{
								retValue= start.getXMLDocRechazado(tbi[i].getText(1),TPDOC,VERSION_TPDOC,"h", tbi[i].getText(4));
							}finally{
								shell1.close();
							}
							if(retValue!=null && !retValue.trim().equals("") && !retValue.trim().equals("---") ){
								String[] args = {"7",retValue,tbi[i].getText(1),tbi[i].getText(2)};
						  		Principal.setModo("bl");
						  		Principal.main(args);								
							}else{
							  	  MessageBox msnBox  = new MessageBox(parent.getShell(), SWT.ICON_WARNING | SWT.YES);
							  	  msnBox.setText("Ver Documento");	        			
							  	  msnBox.setMessage("No existe registro para el BL seleccionado");		        			
							  	  msnBox.open();							
							}
					  	}					
					}else{
						MessageBox msnBox  = new MessageBox(parent.getShell(), SWT.ICON_ERROR | SWT.YES);
						msnBox.setText("Ver Documento");
						msnBox.setMessage("Error en respuesta del Servidor. Posiblemente usted no tiene servicio de red en este momento. Inténtelo más tarde");
						msnBox.open();
					}
				}else{
					MessageBox msnBox  = new MessageBox(parent.getShell(), SWT.ICON_WARNING | SWT.YES);
					msnBox.setText("Ver Documento");	        			
					msnBox.setMessage("El Documento debe estar ACEPTADO, CONFORMADO ó RECHAZADO");		        			
					msnBox.open();
				}
				break;
			}
		}else{
			MessageBox msnBox = new MessageBox(parent.getShell(),SWT.ICON_WARNING | SWT.YES);
			msnBox.setText("Ver Documento");
			msnBox.setMessage("Debe seleccionar un item");
			msnBox.open();
		}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Converts a state list label to its service code, ignoring case, for example "Rechazados" to
	 * "REC". An unrecognised label is returned unchanged.
	 */
	private String getTpEstado(String estado){
		if(estado.toUpperCase().equals("ACEPTADOS")){
			estado = "ACP";
		}else if(estado.toUpperCase().equals("RECHAZADOS")){
			estado = "REC";
		}else if(estado.toUpperCase().equals("CONFORMADOS")){
			estado = "CMP";
		}else if(estado.toUpperCase().equals("ANULADOS")){
			estado = "ANU";
		}else if(estado.toUpperCase().equals("TODOS")){
			estado = "T";
		}
		return estado;
	}
	/**
	 * Opens PDFInit with the MFTO service id and number kept in dtsMFTO, which only an id 10 load
	 * fills; with no entries it warns that there is nothing to show.
	 */
	private void verPDF(){
		try{
			if(!dtsMFTO.isEmpty()){
		          new PDFInit(composite,dtsMFTO.get("idServMF"),"MFTO","1",dtsMFTO.get("mfto"),"MFTO","1.0",sms,"1.0","BL");
			}else{
			     MessageBox msnBox  = new MessageBox(parent.getShell(), SWT.ICON_WARNING | SWT.YES);
		         msnBox.setText("Ver PDF");	        			
		         msnBox.setMessage("No existen registros para visualizar");		        			
		         msnBox.open();
			}
		}catch(Exception e){
			e.printStackTrace();			
		}	
	}	
}

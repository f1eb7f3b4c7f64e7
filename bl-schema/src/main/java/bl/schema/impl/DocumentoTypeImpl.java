/*
 * Implements every content interface of DocumentoType with plain field-backed classes that the
 * JAXB runtime fills when unmarshalling and reads when marshalling. Because package-info sets
 * field access, the annotations on the fields decide the XML. The name given in an annotation, not
 * the Java field name, is what appears in the document, and the type given there is the class the
 * runtime creates for an interface-typed field. Text leaves share their value through TextImpl,
 * sections of repeated children keep an ArrayList created with the object, and the root class
 * DocumentoImpl extends the top-level class here. For example, a Documento with id-documento="A"
 * and a Fechas element holding two fecha elements with texts x and y unmarshals to idDocumento "A"
 * and a FechasTypeImpl whose list holds two FechaTypeImpl with values x and y.
 */
package bl.schema.impl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

import bl.schema.DocumentoType;

/**
 * Implementation of DocumentoType and of its nested types, one nested class per local element.
 */
@XmlType(name = "DocumentoType")
public class DocumentoTypeImpl implements DocumentoType {

    /**
     * Attributes of the Documento element; each stays null when its attribute is absent.
     */
    @XmlAttribute(name = "id-documento")
    protected String idDocumento;
    @XmlAttribute(name = "version-documento")
    protected String versionDocumento;
    /**
     * The type is needed because the field is declared as an interface, which the runtime cannot
     * instantiate; it names the class to create for a Fechas element. All nine section fields
     * follow this pattern and stay null when their element is absent.
     */
    @XmlElement(name = "Fechas", type = FechasTypeImpl.class)
    protected DocumentoType.FechasType fechas;
    @XmlElement(name = "Locaciones", type = LocacionesTypeImpl.class)
    protected DocumentoType.LocacionesType locaciones;
    @XmlElement(name = "Participaciones", type = ParticipacionesTypeImpl.class)
    protected DocumentoType.ParticipacionesType participaciones;
    @XmlElement(name = "Referencias", type = ReferenciasTypeImpl.class)
    protected DocumentoType.ReferenciasType referencias;
    @XmlElement(name = "OpTransporte", type = OpTransporteTypeImpl.class)
    protected DocumentoType.OpTransporteType opTransporte;
    @XmlElement(name = "Transbordos", type = TransbordosTypeImpl.class)
    protected DocumentoType.TransbordosType transbordos;
    @XmlElement(name = "Flete", type = FleteTypeImpl.class)
    protected DocumentoType.FleteType flete;
    /**
     * Items is the only top-level section whose entries are not text leaves.
     */
    @XmlElement(name = "Items", type = ItemsTypeImpl.class)
    protected DocumentoType.ItemsType items;
    @XmlElement(name = "Observaciones", type = ObservacionesTypeImpl.class)
    protected DocumentoType.ObservacionesType observaciones;

    /**
     * Accessors only read and write the fields; they carry no binding, since field access makes
     * the runtime work on the fields directly.
     */
    public String getIdDocumento() { return idDocumento; }

    public void setIdDocumento(String value) { idDocumento = value; }

    public String getVersionDocumento() { return versionDocumento; }

    public void setVersionDocumento(String value) { versionDocumento = value; }

    public DocumentoType.FechasType getFechas() { return fechas; }

    /**
     * Replacing a section drops the previous object with all its children, and setting null leaves
     * that element out of the marshalled output.
     */
    public void setFechas(DocumentoType.FechasType value) { fechas = value; }

    public DocumentoType.LocacionesType getLocaciones() { return locaciones; }

    public void setLocaciones(DocumentoType.LocacionesType value) { locaciones = value; }

    public DocumentoType.ParticipacionesType getParticipaciones() { return participaciones; }

    public void setParticipaciones(DocumentoType.ParticipacionesType value) { participaciones = value; }

    public DocumentoType.ReferenciasType getReferencias() { return referencias; }

    public void setReferencias(DocumentoType.ReferenciasType value) { referencias = value; }

    public DocumentoType.OpTransporteType getOpTransporte() { return opTransporte; }

    public void setOpTransporte(DocumentoType.OpTransporteType value) { opTransporte = value; }

    public DocumentoType.TransbordosType getTransbordos() { return transbordos; }

    public void setTransbordos(DocumentoType.TransbordosType value) { transbordos = value; }

    public DocumentoType.FleteType getFlete() { return flete; }

    public void setFlete(DocumentoType.FleteType value) { flete = value; }

    public DocumentoType.ItemsType getItems() { return items; }

    public void setItems(DocumentoType.ItemsType value) { items = value; }

    public DocumentoType.ObservacionesType getObservaciones() { return observaciones; }

    public void setObservaciones(DocumentoType.ObservacionesType value) { observaciones = value; }

    /**
     * The text of an element without children. The runtime folds it into each subclass.
     */
    @XmlTransient
    public abstract static class TextImpl {

        /**
         * The value field maps the element's text content, so classes built on TextImpl cannot
         * also have child elements; it is null until text is read or set.
         */
        @XmlValue
        protected String value;

        public String getValue() { return value; }

        public void setValue(String value) { this.value = value; }
    }

    /**
     * Nested classes are static so the runtime and newInstance can create them through their
     * no-argument constructor without an enclosing instance.
     */
    public static class FechasTypeImpl implements DocumentoType.FechasType {

        /**
         * Created with the object so the getter never returns null on a new instance; each fecha
         * child becomes one entry, in document order.
         */
        @XmlElement(name = "fecha", type = FechaTypeImpl.class)
        protected List<DocumentoType.FechasType.FechaType> fecha = new ArrayList<>();

        /**
         * Returns the field itself rather than a copy, so adding or removing entries changes what
         * is marshalled; the raw type lets any object in, though the field is declared for
         * FechaType.
         */
        public List getFecha() { return fecha; }

        /**
         * Has no members of its own: the value comes from TextImpl, and the class gives FechaType
         * a concrete type, loaded under its binary name with '$' between nesting levels, as
         * GrammarInfoImpl resolves it.
         */
        public static class FechaTypeImpl extends TextImpl implements DocumentoType.FechasType.FechaType {
        }
    }

    /**
     * Locaciones through Transbordos repeat the Fechas pattern, each with its own element names.
     */
    public static class LocacionesTypeImpl implements DocumentoType.LocacionesType {

        @XmlElement(name = "locacion", type = LocacionTypeImpl.class)
        protected List<DocumentoType.LocacionesType.LocacionType> locacion = new ArrayList<>();

        public List getLocacion() { return locacion; }

        public static class LocacionTypeImpl extends TextImpl implements DocumentoType.LocacionesType.LocacionType {
        }
    }

    public static class ParticipacionesTypeImpl implements DocumentoType.ParticipacionesType {

        @XmlElement(name = "participacion", type = ParticipacionTypeImpl.class)
        protected List<DocumentoType.ParticipacionesType.ParticipacionType> participacion = new ArrayList<>();

        public List getParticipacion() { return participacion; }

        public static class ParticipacionTypeImpl extends TextImpl implements DocumentoType.ParticipacionesType.ParticipacionType {
        }
    }

    public static class ReferenciasTypeImpl implements DocumentoType.ReferenciasType {

        @XmlElement(name = "referencia", type = ReferenciaTypeImpl.class)
        protected List<DocumentoType.ReferenciasType.ReferenciaType> referencia = new ArrayList<>();

        public List getReferencia() { return referencia; }

        public static class ReferenciaTypeImpl extends TextImpl implements DocumentoType.ReferenciasType.ReferenciaType {
        }
    }

    public static class OpTransporteTypeImpl implements DocumentoType.OpTransporteType {

        /**
         * The XML name is optransporte in lower case, matching the getter getOptransporte rather
         * than the section's own name.
         */
        @XmlElement(name = "optransporte", type = OptransporteTypeImpl.class)
        protected List<DocumentoType.OpTransporteType.OptransporteType> optransporte = new ArrayList<>();

        public List getOptransporte() { return optransporte; }

        public static class OptransporteTypeImpl extends TextImpl implements DocumentoType.OpTransporteType.OptransporteType {
        }
    }

    public static class TransbordosTypeImpl implements DocumentoType.TransbordosType {

        @XmlElement(name = "transbordo", type = TransbordoTypeImpl.class)
        protected List<DocumentoType.TransbordosType.TransbordoType> transbordo = new ArrayList<>();

        public List getTransbordo() { return transbordo; }

        public static class TransbordoTypeImpl extends TextImpl implements DocumentoType.TransbordosType.TransbordoType {
        }
    }

    /**
     * Holds one FormaPagoFlete leaf instead of a list; the field stays null until that element is
     * read or set.
     */
    public static class FleteTypeImpl implements DocumentoType.FleteType {

        @XmlElement(name = "FormaPagoFlete", type = FormaPagoFleteTypeImpl.class)
        protected DocumentoType.FleteType.FormaPagoFleteType formaPagoFlete;

        public DocumentoType.FleteType.FormaPagoFleteType getFormaPagoFlete() { return formaPagoFlete; }

        public void setFormaPagoFlete(DocumentoType.FleteType.FormaPagoFleteType value) { formaPagoFlete = value; }

        public static class FormaPagoFleteTypeImpl extends TextImpl implements DocumentoType.FleteType.FormaPagoFleteType {
        }
    }

    public static class ItemsTypeImpl implements DocumentoType.ItemsType {

        /**
         * Each item child becomes an ItemTypeImpl; the list starts empty, like every list in this
         * file.
         */
        @XmlElement(name = "item", type = ItemTypeImpl.class)
        protected List<DocumentoType.ItemsType.ItemType> item = new ArrayList<>();

        public List getItem() { return item; }

        /**
         * Does not extend TextImpl because it has element children; its four sections are null
         * until present, and item entries are independent, so two items may differ in which
         * sections they hold.
         */
        public static class ItemTypeImpl implements DocumentoType.ItemsType.ItemType {

            /**
             * XML names are capitalised for sections and lower case for the repeated children
             * inside them, as throughout this file.
             */
            @XmlElement(name = "Equipos", type = EquiposTypeImpl.class)
            protected DocumentoType.ItemsType.ItemType.EquiposType equipos;
            @XmlElement(name = "Vehiculos", type = VehiculosTypeImpl.class)
            protected DocumentoType.ItemsType.ItemType.VehiculosType vehiculos;
            @XmlElement(name = "ItemsIMO", type = ItemsIMOTypeImpl.class)
            protected DocumentoType.ItemsType.ItemType.ItemsIMOType itemsIMO;
            @XmlElement(name = "Contenedores", type = ContenedoresTypeImpl.class)
            protected DocumentoType.ItemsType.ItemType.ContenedoresType contenedores;

            public DocumentoType.ItemsType.ItemType.EquiposType getEquipos() { return equipos; }

            /**
             * Sections of one item are independent: setting one does not touch the others.
             */
            public void setEquipos(DocumentoType.ItemsType.ItemType.EquiposType value) { equipos = value; }

            public DocumentoType.ItemsType.ItemType.VehiculosType getVehiculos() { return vehiculos; }

            public void setVehiculos(DocumentoType.ItemsType.ItemType.VehiculosType value) { vehiculos = value; }

            public DocumentoType.ItemsType.ItemType.ItemsIMOType getItemsIMO() { return itemsIMO; }

            public void setItemsIMO(DocumentoType.ItemsType.ItemType.ItemsIMOType value) { itemsIMO = value; }

            public DocumentoType.ItemsType.ItemType.ContenedoresType getContenedores() { return contenedores; }

            public void setContenedores(DocumentoType.ItemsType.ItemType.ContenedoresType value) { contenedores = value; }

            public static class EquiposTypeImpl implements DocumentoType.ItemsType.ItemType.EquiposType {

                @XmlElement(name = "equipo", type = EquipoTypeImpl.class)
                protected List<DocumentoType.ItemsType.ItemType.EquiposType.EquipoType> equipo = new ArrayList<>();

                public List getEquipo() { return equipo; }

                public static class EquipoTypeImpl extends TextImpl implements DocumentoType.ItemsType.ItemType.EquiposType.EquipoType {
                }
            }

            public static class VehiculosTypeImpl implements DocumentoType.ItemsType.ItemType.VehiculosType {

                @XmlElement(name = "vehiculo", type = VehiculoTypeImpl.class)
                protected List<DocumentoType.ItemsType.ItemType.VehiculosType.VehiculoType> vehiculo = new ArrayList<>();

                public List getVehiculo() { return vehiculo; }

                public static class VehiculoTypeImpl extends TextImpl implements DocumentoType.ItemsType.ItemType.VehiculosType.VehiculoType {
                }
            }

            public static class ItemsIMOTypeImpl implements DocumentoType.ItemsType.ItemType.ItemsIMOType {

                @XmlElement(name = "itemimo", type = ItemimoTypeImpl.class)
                protected List<DocumentoType.ItemsType.ItemType.ItemsIMOType.ItemimoType> itemimo = new ArrayList<>();

                public List getItemimo() { return itemimo; }

                public static class ItemimoTypeImpl extends TextImpl implements DocumentoType.ItemsType.ItemType.ItemsIMOType.ItemimoType {
                }
            }

            public static class ContenedoresTypeImpl implements DocumentoType.ItemsType.ItemType.ContenedoresType {

                /**
                 * Each contenedor child becomes a ContenedorTypeImpl, the only list entry below
                 * item that has sections of its own.
                 */
                @XmlElement(name = "contenedor", type = ContenedorTypeImpl.class)
                protected List<DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType> contenedor = new ArrayList<>();

                public List getContenedor() { return contenedor; }

                /**
                 * Like ItemTypeImpl, this is a non-text entry: CntIMO and Sellos are its only
                 * children, and both start null.
                 */
                public static class ContenedorTypeImpl implements DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType {

                    @XmlElement(name = "CntIMO", type = CntIMOTypeImpl.class)
                    protected DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType.CntIMOType cntIMO;
                    @XmlElement(name = "Sellos", type = SellosTypeImpl.class)
                    protected DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType.SellosType sellos;

                    public DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType.CntIMOType getCntIMO() { return cntIMO; }

                    public void setCntIMO(DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType.CntIMOType value) { cntIMO = value; }

                    public DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType.SellosType getSellos() { return sellos; }

                    public void setSellos(DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType.SellosType value) { sellos = value; }

                    public static class CntIMOTypeImpl implements DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType.CntIMOType {

                        /**
                         * One of the deepest lists of the tree; cntimo entries, like sello entries
                         * below, are text leaves built like the others.
                         */
                        @XmlElement(name = "cntimo", type = CntimoTypeImpl.class)
                        protected List<DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType.CntIMOType.CntimoType> cntimo = new ArrayList<>();

                        public List getCntimo() { return cntimo; }

                        public static class CntimoTypeImpl extends TextImpl implements DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType.CntIMOType.CntimoType {
                        }
                    }

                    public static class SellosTypeImpl implements DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType.SellosType {

                        @XmlElement(name = "sello", type = SelloTypeImpl.class)
                        protected List<DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType.SellosType.SelloType> sello = new ArrayList<>();

                        /**
                         * As with every list getter here, the returned list is the field, so a
                         * sello added to it appears the next time its contenedor is marshalled.
                         */
                        public List getSello() { return sello; }

                        public static class SelloTypeImpl extends TextImpl implements DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType.SellosType.SelloType {
                        }
                    }
                }
            }
        }
    }

    /**
     * The last section of DocumentoType, a list of observacion text leaves built like Fechas.
     */
    public static class ObservacionesTypeImpl implements DocumentoType.ObservacionesType {

        @XmlElement(name = "observacion", type = ObservacionTypeImpl.class)
        protected List<DocumentoType.ObservacionesType.ObservacionType> observacion = new ArrayList<>();

        public List getObservacion() { return observacion; }

        public static class ObservacionTypeImpl extends TextImpl implements DocumentoType.ObservacionesType.ObservacionType {
        }
    }
}

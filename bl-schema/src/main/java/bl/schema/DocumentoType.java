/*
 * Declares the object tree through which a Documento is read and built. At the top sit two string
 * values and nine optional sections. Seven of those sections wrap a single list of text leaves,
 * Flete holds one text leaf directly, and Items holds a list of item entries. Each item entry has
 * four optional sections, and its Contenedores section lists contenedor entries that carry two
 * more list sections. Every interface here is implemented by a static nested class in
 * DocumentoTypeImpl, which also carries the XML names, so a new object at any level is obtained
 * from the context's newInstance and then attached through the parent's setter or added to the
 * parent's list.
 */
package bl.schema;

/**
 * Java content interface for DocumentoType. Every child element is optional and appears once; a
 * repeated element is read and changed through the live list its getter returns, and an element
 * without children holds its text as value.
 */
public interface DocumentoType {

    /**
     * Bound in DocumentoTypeImpl to the attribute id-documento rather than to a child element, as
     * is the version below.
     */
    String getIdDocumento();

    void setIdDocumento(String value);

    String getVersionDocumento();

    void setVersionDocumento(String value);

    /**
     * Null until set or until a Fechas element is unmarshalled, since DocumentoTypeImpl gives none
     * of its section fields an initial value, so callers check for null before walking down.
     */
    DocumentoType.FechasType getFechas();

    void setFechas(DocumentoType.FechasType value);

    DocumentoType.LocacionesType getLocaciones();

    void setLocaciones(DocumentoType.LocacionesType value);

    DocumentoType.ParticipacionesType getParticipaciones();

    void setParticipaciones(DocumentoType.ParticipacionesType value);

    DocumentoType.ReferenciasType getReferencias();

    void setReferencias(DocumentoType.ReferenciasType value);

    DocumentoType.OpTransporteType getOpTransporte();

    void setOpTransporte(DocumentoType.OpTransporteType value);

    DocumentoType.TransbordosType getTransbordos();

    void setTransbordos(DocumentoType.TransbordosType value);

    DocumentoType.FleteType getFlete();

    void setFlete(DocumentoType.FleteType value);

    DocumentoType.ItemsType getItems();

    void setItems(DocumentoType.ItemsType value);

    DocumentoType.ObservacionesType getObservaciones();

    void setObservaciones(DocumentoType.ObservacionesType value);

    public interface FechasType {

        /**
         * The list is raw, but its implementation is declared to hold FechaType, so entries added
         * should be FechaType objects, as the unmarshaller puts there; it is empty when no fecha
         * child is present.
         */
        java.util.List getFecha();

        public interface FechaType {

            /**
             * Returns the element's text content, or null when none was unmarshalled or set.
             */
            String getValue();

            void setValue(String value);
        }
    }

    public interface LocacionesType {

        java.util.List getLocacion();

        public interface LocacionType {

            String getValue();

            void setValue(String value);
        }
    }

    public interface ParticipacionesType {

        java.util.List getParticipacion();

        public interface ParticipacionType {

            String getValue();

            void setValue(String value);
        }
    }

    public interface ReferenciasType {

        java.util.List getReferencia();

        public interface ReferenciaType {

            String getValue();

            void setValue(String value);
        }
    }

    public interface OpTransporteType {

        java.util.List getOptransporte();

        public interface OptransporteType {

            String getValue();

            void setValue(String value);
        }
    }

    public interface TransbordosType {

        java.util.List getTransbordo();

        public interface TransbordoType {

            String getValue();

            void setValue(String value);
        }
    }

    public interface FleteType {

        /**
         * Unlike the other sections, Flete holds a single FormaPagoFlete leaf rather than a list,
         * and that leaf is null until set.
         */
        DocumentoType.FleteType.FormaPagoFleteType getFormaPagoFlete();

        void setFormaPagoFlete(DocumentoType.FleteType.FormaPagoFleteType value);

        public interface FormaPagoFleteType {

            String getValue();

            void setValue(String value);
        }
    }

    public interface ItemsType {

        /**
         * Entries are ItemType objects, which hold no text of their own, only the four optional
         * sections below.
         */
        java.util.List getItem();

        public interface ItemType {

            DocumentoType.ItemsType.ItemType.EquiposType getEquipos();

            void setEquipos(DocumentoType.ItemsType.ItemType.EquiposType value);

            DocumentoType.ItemsType.ItemType.VehiculosType getVehiculos();

            void setVehiculos(DocumentoType.ItemsType.ItemType.VehiculosType value);

            DocumentoType.ItemsType.ItemType.ItemsIMOType getItemsIMO();

            void setItemsIMO(DocumentoType.ItemsType.ItemType.ItemsIMOType value);

            DocumentoType.ItemsType.ItemType.ContenedoresType getContenedores();

            void setContenedores(DocumentoType.ItemsType.ItemType.ContenedoresType value);

            public interface EquiposType {

                java.util.List getEquipo();

                public interface EquipoType {

                    String getValue();

                    void setValue(String value);
                }
            }

            public interface VehiculosType {

                java.util.List getVehiculo();

                public interface VehiculoType {

                    String getValue();

                    void setValue(String value);
                }
            }

            public interface ItemsIMOType {

                java.util.List getItemimo();

                public interface ItemimoType {

                    String getValue();

                    void setValue(String value);
                }
            }

            public interface ContenedoresType {

                /**
                 * Entries are ContenedorType objects; each has its own CntIMO and Sellos sections,
                 * both null until set.
                 */
                java.util.List getContenedor();

                public interface ContenedorType {

                    DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType.CntIMOType getCntIMO();

                    void setCntIMO(DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType.CntIMOType value);

                    DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType.SellosType getSellos();

                    void setSellos(DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType.SellosType value);

                    public interface CntIMOType {

                        java.util.List getCntimo();

                        public interface CntimoType {

                            String getValue();

                            void setValue(String value);
                        }
                    }

                    public interface SellosType {

                        /**
                         * Innermost list of the tree, reached through Items, item, Contenedores,
                         * contenedor and Sellos.
                         */
                        java.util.List getSello();

                        public interface SelloType {

                            String getValue();

                            void setValue(String value);
                        }
                    }
                }
            }
        }
    }

    public interface ObservacionesType {

        /**
         * Observaciones wraps a list of text leaves in the same way as the first six list
         * sections.
         */
        java.util.List getObservacion();

        public interface ObservacionType {

            String getValue();

            void setValue(String value);
        }
    }
}

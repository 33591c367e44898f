package zalravia.keymon.com.mx;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.sql.SQL;
import java.util.Objects;

/**
 * Builds the ticket PDF of the pending PREVENTA order for the accounts in table cuentaa, drawing
 * from the top down using the header labels and the PEDIDO rows.
 */
public class c_cliente extends B4AClass.ImplB4AClass implements BA.SubDelegator
{
	public SQL _skmt = null;
	public String _sdate = "";
	public String _stime = "";
	public int _tamano = 0;
	public int _espacio= 0;
	public String _blanco = "";
	/**
	 * _c, _s and _s2 are reused for successive queries, and each new assignment replaces the
	 * previous cursor.
	 */
	public SQL.CursorWrapper _c = null;
	public SQL.CursorWrapper _s = null;
	public LabelWrapper _la_cuenta = null;
	public LabelWrapper _la_nombre = null;
	public LabelWrapper _la_calle = null;
	public LabelWrapper _la_col = null;
	public SQL.CursorWrapper _s2 = null;
	public String _almacen = "";
	public String _archivoticketpdf = "";

	/**
	 * Requires _skmt to be open and the four labels to be set. Saves the file named in
	 * _archivoticketpdf and always returns an empty string.
	 */
	public String _pdfgenerar() throws Exception{
		//llena los datos de la venta
		int _vvalor1 = 0;
		_espacio = (int) (0);
		// DateTime formats are shared. They are set here before reading the date because the end
		// of this method leaves them in the file name formats.
		DateTime.setDateFormat("dd/MM/yyyy");
		DateTime.setTimeFormat("HH:mm:ss");
		_sdate = DateTime.Date(DateTime.getNow());
		_stime = DateTime.Time(DateTime.getNow());
		cpdf _pdf = new cpdf();
		_pdf._initialize(ba,"mm");
		_pdf._sproperty(_pdf._propertyauthor,"Examplesoft")._sproperty(_pdf._propertytitle,"Ticket")._sproperty(_pdf._propertykeywords,"B4X,PDF,Cross platform");
		// These two cursors only size the page. Rows whose PE_CEDIS has fewer than 4 characters
		// are regular products, and longer ones are promotions.
		SQL.CursorWrapper _cursorsinpromo = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery2("select PE_PRONOMBRE, PE_CANT, length(pe_cant) as L_CANT, PE_COSTOU,IFNULL(PE_RECALCULO,0) AS PE_RECALCULO, length(PE_COSTOU) as L_COSTOU, length(Ifnull(PE_RECALCULO,0)) as L_COSTOREC,PE_CANT * PE_COSTOU AS  PE_COSTO_TOT,PE_CANT * IFNULL(PE_RECALCULO,0) AS  PE_COSTO_TOTREC, length(PE_CANT * PE_COSTOU) as L_COSTO_TOT,length(PE_CANT * IFNULL(PE_RECALCULO,0)) as L_COSTO_TOTREC,PE_PROID, PE_CEDIS  FROM PEDIDO WHERE PE_FOLIO = ? AND LENGTH(PE_CEDIS) < 4 AND PE_CLIENTE IN (Select CUENTA from cuentaa)  order by  PE_PROID",new String[]{"PREVENTA"}));
		SQL.CursorWrapper _cursorpromo = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery2("select PE_PRONOMBRE, PE_CANT, length(pe_cant) as L_CANT, PE_COSTOU,IFNULL(PE_RECALCULO,0) AS PE_RECALCULO, length(PE_COSTOU) as L_COSTOU, length(Ifnull(PE_RECALCULO,0)) as L_COSTOREC,PE_CANT * PE_COSTOU AS  PE_COSTO_TOT,PE_CANT * IFNULL(PE_RECALCULO,0) AS  PE_COSTO_TOTREC, length(PE_CANT * PE_COSTOU) as L_COSTO_TOT,length(PE_CANT * IFNULL(PE_RECALCULO,0)) as L_COSTO_TOTREC,PE_PROID, PE_CEDIS  FROM PEDIDO WHERE PE_FOLIO = ? AND LENGTH(PE_CEDIS) > 3  AND PE_CLIENTE IN (Select CUENTA from cuentaa) order by  PE_CEDIS, PE_COSTOU",new String[]{"PREVENTA"}));
		//alto de la pagina segun el numero de renglones
		int _vvalor = (int) (18+(_cursorsinpromo.getRowCount()*2)+(_cursorpromo.getRowCount()*2));
		double _vc = (_vvalor*6)+25;
		_pdf._pageadd(-300,_vc);
		_pdf._sfont(_pdf._fonthelvetica,(int) (0),(double) (10),_pdf._colorblack);
		_pdf._outimage(B4XViewWrapper.XUI.getDefaultFolder(),"guna-fondo.jpg",1,_vc-45,45,0);
		_pdf._outtext(1,_vc-6,"EJEMPLO");
		_pdf._outtext(1,_vc-12,_sdate+" "+_stime);
		_pdf._outtext(1,_vc-18,"Vendedor:"+subs._traeusuariodebd(ba));
		_pdf._outtext(1,_vc-24,"Tienda: "+_la_nombre.getText());
		_pdf._outtext(1,_vc-30,"ID.Cliente: "+_la_cuenta.getText());
		_pdf._outtext(1,_vc-36,"Calle: "+_la_calle.getText());
		_pdf._outtext(1,_vc-42,"Colonia: "+_la_col.getText());
		_pdf._outtext(1,_vc-48," ");
		_pdf._outtext(1,_vc-54," ");
		// Without any PREVENTA row the table and totals are skipped, and the footer starts at slot
		// 10.
		_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery2("SELECT * FROM PEDIDO WHERE PE_FOLIO = ?",new String[]{"PREVENTA"}));
		if (_c.getRowCount()>0) { 
		// Only when _almacen is the text "88" does the ticket use recalculated prices and
		// PE_RECCANT. This branch prints no promotions section.
		if ((_almacen).equals(BA.NumberToString(88))) { 
		_s = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery2("select PE_PRONOMBRE, PE_CANT, length(pe_cant) as L_CANT, PE_COSTOU,IFNULL(PE_RECALCULO,0) AS PE_RECALCULO, length(PE_COSTOU) as L_COSTOU, length(Ifnull(PE_RECALCULO,0)) as L_COSTOREC,PE_CANT * PE_COSTOU AS  PE_COSTO_TOT,PE_CANT * IFNULL(PE_RECALCULO,0) AS  PE_COSTO_TOTREC, length(PE_CANT * PE_COSTOU) as L_COSTO_TOT,length(PE_CANT * IFNULL(PE_RECALCULO,0)) as L_COSTO_TOTREC,PE_PROID, PE_CEDIS, PE_RECCANT FROM PEDIDO WHERE PE_FOLIO = ? AND LENGTH(PE_CEDIS) < 4 AND PE_CLIENTE IN (Select CUENTA from cuentaa)  order by  PE_PROID",new String[]{"PREVENTA"}));
		if (_s.getRowCount()>0) { 
		_pdf._outtext(1,_vc-60,"------------------------------------PREVENTA-----------------------------------------");
		_pdf._outtext(1,_vc-66,"Cant.                                    Precio                                    Importe");
		_pdf._outtext(1,_vc-72,"-----------------------------------------------------------------------------------------");
		_vvalor1 = (int) (12);
		{
			final int step91 = 1;
			final int limit91 = (int) (_s.getRowCount()-1);
			// Every ticket line sits at y = _vc - _vvalor1*6, and _vvalor1 is raised before each
			// write, so it always holds the slot of the last line drawn. Slots 1 to 9 are the
			// fixed header and slots 10 to 12 the table heading, which is why the rows start
			// counting from 12.
			for (int _i = (int) (0) ; (step91 > 0 && _i <= limit91) || (step91 < 0 && _i >= limit91); _i = ((int)(0 + _i + step91)) ) {
				_s.setPosition(_i);
				// IFNULL in the query turns a missing PE_RECALCULO into 0, so 0 means the row
				// keeps its original unit cost.
				if (_s.GetDouble("PE_RECALCULO")==0) { 
				// When PE_CEDIS equals PE_PROID only the name is printed, so the row takes a
				// single slot.
				if ((_s.GetString("PE_CEDIS")).equals(_s.GetString("PE_PROID"))) { 
				_vvalor1 = (int) (_vvalor1+1);
				_pdf._outtext(1,_vc-(_vvalor1*6),_s.GetString("PE_PRONOMBRE"));
				 }else {
					// The name is drawn in 7 point and the figures in 10 point, so the font must
					// be set back to 10 before the figures line.
					_pdf._sfont(_pdf._fonthelvetica,(int) (0),(double) (7),_pdf._colorblack);
					_vvalor1 = (int) (_vvalor1+1);
					_pdf._outtext(1,_vc-(_vvalor1*6),_s.GetString("PE_PRONOMBRE"));
					_tamano = (int) (_s.GetLong("L_CANT")+_s.GetLong("L_COSTOU")+_s.GetLong("L_COSTO_TOT"));
					//espacios para repartir las columnas en los 92 caracteres del ticket
					_espacio = (int) (92);
					_blanco = " ";
					_espacio = (int) (_espacio-_tamano);
					_espacio = (int) (_espacio/(double)2);
					{
						final int step113 = 1;
						final int limit113 = (int) (_espacio-1);
						for (int _p = (int) (0) ; (step113 > 0 && _p <= limit113) || (step113 < 0 && _p >= limit113); _p = ((int)(0 + _p + step113))) {
							_blanco = " "+_blanco;
						}
					};
					_pdf._sfont(_pdf._fonthelvetica,(int) (0),(double) (10),_pdf._colorblack);
					_vvalor1 = (int) (_vvalor1+1);
					_pdf._outtext(1,_vc-(_vvalor1*6),_s.GetString("PE_CANT")+_blanco+_s.GetString("PE_COSTOU")+_blanco+_s.GetString("PE_COSTO_TOT"));
				}
				
				 }else if(Objects.equals(_s.GetDouble("PE_CANT"),_s.GetDouble("PE_RECCANT"))) { 
				if ((_s.GetString("PE_CEDIS")).equals(_s.GetString("PE_PROID"))) { 
				_vvalor1 = (int) (_vvalor1+1);
				_pdf._outtext(1,_vc-(_vvalor1*6),_s.GetString("PE_PRONOMBRE"));
				 }else {
					_pdf._sfont(_pdf._fonthelvetica,(int) (0),(double) (7),_pdf._colorblack);
					_vvalor1 = (int) (_vvalor1+1);
					_pdf._outtext(1,_vc-(_vvalor1*6),_s.GetString("PE_PRONOMBRE"));
					_tamano = (int) (_s.GetLong("L_CANT")+_s.GetLong("L_COSTOREC")+_s.GetLong("L_COSTO_TOTREC"));
					_espacio = (int) (92);
					_blanco = " ";
					_espacio = (int) (_espacio-_tamano);
					_espacio = (int) (_espacio/(double)2);
					{
						final int step146 = 1;
						final int limit146 = (int) (_espacio-1);
						for (int _p = (int) (0) ; (step146 > 0 && _p <= limit146) || (step146 < 0 && _p >= limit146); _p = ((int)(0 + _p + step146))) {
							_blanco = " "+_blanco;
						}
					};
					_pdf._sfont(_pdf._fonthelvetica,(int) (0),(double) (10),_pdf._colorblack);
					_vvalor1 = (int) (_vvalor1+1);
					_pdf._outtext(1,_vc-(_vvalor1*6),_s.GetString("PE_CANT")+_blanco+_s.GetString("PE_RECALCULO")+_blanco+_s.GetString("PE_COSTO_TOTREC"));
				}
				
				 }else if(!Objects.equals(_s.GetDouble("PE_CANT"),_s.GetDouble("PE_RECCANT"))) { 
				if ((_s.GetString("PE_CEDIS")).equals(_s.GetString("PE_PROID"))) { 
				_vvalor1 = (int) (_vvalor1+1);
				_pdf._outtext(1,_vc-(_vvalor1*6),_s.GetString("PE_PRONOMBRE"));
				 }else {
					_pdf._sfont(_pdf._fonthelvetica,(int) (0),(double) (7),_pdf._colorblack);
					_vvalor1 = (int) (_vvalor1+1);
					_pdf._outtext(1,_vc-(_vvalor1*6),_s.GetString("PE_PRONOMBRE"));
					_tamano = (int) (_s.GetLong("L_CANT")+_s.GetLong("L_COSTOREC")+_s.GetLong("L_COSTO_TOTREC"));
					_espacio = (int) (92);
					_blanco = " ";
					_espacio = (int) (_espacio-_tamano);
					_espacio = (int) (_espacio/(double)2);
					{
						final int step179 = 1;
						final int limit179 = (int) (_espacio-1);
						for (int _p = (int) (0) ; (step179 > 0 && _p <= limit179) || (step179 < 0 && _p >= limit179); _p = ((int)(0 + _p + step179))) {
							_blanco = " "+_blanco;
						}
					};
					_pdf._sfont(_pdf._fonthelvetica,(int) (0),(double) (10),_pdf._colorblack);
					_vvalor1 = (int) (_vvalor1+1);
					// PE_RECCANT is parsed from text, so a null value throws NullPointerException
					// and a non-numeric one throws NumberFormatException. NumberFormat2 with 1, 2,
					// 2, false prints at least one integer digit, exactly two decimals and no
					// grouping.
					_pdf._outtext(1,_vc-(_vvalor1*6),_s.GetString("PE_RECCANT")+_blanco+_s.GetString("PE_RECALCULO")+_blanco+Common.NumberFormat2((Double.parseDouble(_s.GetString("PE_RECCANT"))*Double.parseDouble(_s.GetString("PE_RECALCULO"))),1,2,2,false));
				}
				if ((_s.GetString("PE_CEDIS")).equals(_s.GetString("PE_PROID"))) { 
				_vvalor1 = (int) (_vvalor1+1);
				_pdf._outtext(1,_vc-(_vvalor1*6),_s.GetString("PE_PRONOMBRE"));
				 }else {
					//importe de las piezas no recalculadas
					String _si = BA.NumberToString((Double.parseDouble(_s.GetString("PE_CANT"))-Double.parseDouble(_s.GetString("PE_RECCANT")))*Double.parseDouble(_s.GetString("PE_COSTOU")));
					_pdf._sfont(_pdf._fonthelvetica,(int) (0),(double) (7),_pdf._colorblack);
					_vvalor1 = (int) (_vvalor1+1);
					_pdf._outtext(1,_vc-(_vvalor1*6),_s.GetString("PE_PRONOMBRE"));
					_tamano = (int) (_s.GetLong("L_CANT")+_s.GetLong("L_COSTOU")+_s.GetLong("L_COSTO_TOTREC"));
					_espacio = (int) (92);
					_blanco = " ";
					_espacio = (int) (_espacio-_tamano);
					_espacio = (int) (_espacio/(double)2);
					{
						final int step219 = 1;
						final int limit219 = (int) (_espacio-1);
						for (int _p = (int) (0) ; (step219 > 0 && _p <= limit219) || (step219 < 0 && _p >= limit219); _p = ((int)(0 + _p + step219))) {
							_blanco = " "+_blanco;
						}
					};
					_pdf._sfont(_pdf._fonthelvetica,(int) (0),(double) (10),_pdf._colorblack);
					_vvalor1 = (int) (_vvalor1+1);
					_pdf._outtext(1,_vc-(_vvalor1*6),BA.NumberToString(Double.parseDouble(_s.GetString("PE_CANT"))-Double.parseDouble(_s.GetString("PE_RECCANT")))+_blanco+_s.GetString("PE_COSTOU")+_blanco+Common.NumberFormat2(Double.parseDouble(_si),1,2,2,false));
				}
				}
			}
		};
		_pdf._outtext(1,54," ");
		 }else {
			// With no rows, the counter goes back to the end of the fixed header so the next line
			// takes slot 10.
			_vvalor1 = (int) (9);
		};
		_s.Close();
		 }else {
			_s = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery2("select PE_PRONOMBRE, PE_CANT, length(pe_cant) as L_CANT, PE_COSTOU, length(PE_COSTOU) as L_COSTOU,PE_CANT * PE_COSTOU AS  PE_COSTO_TOT, length(PE_CANT * PE_COSTOU) as L_COSTO_TOT,PE_PROID, PE_CEDIS  FROM PEDIDO WHERE PE_FOLIO = ? AND LENGTH(PE_CEDIS) < 4 AND PE_CLIENTE IN (Select CUENTA from cuentaa)  order by  PE_PROID",new String[]{"PREVENTA"}));
			if (_s.getRowCount()>0) { 
			_pdf._outtext(1,_vc-60,"------------------------------------PREVENTA-----------------------------------------");
			_pdf._outtext(1,_vc-66,"Cant.                                    Precio                                    Importe");
			_pdf._outtext(1,_vc-72,"-----------------------------------------------------------------------------------------");
			_vvalor1 = (int) (12);
			{
				final int step299 = 1;
				final int limit299 = (int) (_s.getRowCount()-1);
				for (int _t = (int) (0) ; (step299 > 0 && _t <= limit299) || (step299 < 0 && _t >= limit299); _t = ((int)(0 + _t + step299)) ) {
					_s.setPosition(_t);
					if ((_s.GetString("PE_CEDIS")).equals(_s.GetString("PE_PROID"))) { 
					_vvalor1 = (int) (_vvalor1+1);
					_pdf._outtext(1,_vc-(_vvalor1*6),_s.GetString("PE_PRONOMBRE"));
					 }else {
						_pdf._sfont(_pdf._fonthelvetica,(int) (0),(double) (7),_pdf._colorblack);
						_vvalor1 = (int) (_vvalor1+1);
						_pdf._outtext(1,_vc-(_vvalor1*6),_s.GetString("PE_PRONOMBRE"));
						_tamano = (int) (_s.GetLong("L_CANT")+_s.GetLong("L_COSTOU")+_s.GetLong("L_COSTO_TOT"));
						_espacio = (int) (92);
						_blanco = " ";
						_espacio = (int) (_espacio-_tamano);
						_espacio = (int) (_espacio/(double)2);
						{
							final int step334 = 1;
							final int limit334 = (int) (_espacio-1);
							for (int _p = (int) (0) ; (step334 > 0 && _p <= limit334) || (step334 < 0 && _p >= limit334); _p = ((int)(0 + _p + step334))) {
								_blanco = " "+_blanco;
							}
						};
						_pdf._sfont(_pdf._fonthelvetica,(int) (0),(double) (10),_pdf._colorblack);
						_vvalor1 = (int) (_vvalor1+1);
						_pdf._outtext(1,_vc-(_vvalor1*6),_s.GetString("PE_CANT")+_blanco+_s.GetString("PE_COSTOU")+_blanco+_s.GetString("PE_COSTO_TOT"));
					}
				}
			};
			_pdf._outtext(1,54," ");
			 }else {
				_vvalor1 = (int) (9);
			};
			_s.Close();
			_s = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery2("select PE_PRONOMBRE, PE_CANT, length(pe_cant) as L_CANT, PE_COSTOU, length(PE_COSTOU) as L_COSTOU,PE_CANT * PE_COSTOU AS  PE_COSTO_TOT, length(PE_CANT * PE_COSTOU) as L_COSTO_TOT,PE_PROID, PE_CEDIS  FROM PEDIDO WHERE PE_FOLIO = ? AND LENGTH(PE_CEDIS) > 3  AND PE_CLIENTE IN (Select CUENTA from cuentaa) order by  PE_CEDIS, PE_COSTOU",new String[]{"PREVENTA"}));
			if (_s.getRowCount()>0) { 
			// The promotions heading takes three slots directly after the regular rows.
			_vvalor1 = (int) (_vvalor1+1);
			_pdf._outtext(1,_vc-(_vvalor1*6),"--------------------------PROMOS PREVENTA-------------------------------------");
			_vvalor1 = (int) (_vvalor1+1);
			_pdf._outtext(1,_vc-(_vvalor1*6),"Cant.                                   Precio                                    Importe");
			_vvalor1 = (int) (_vvalor1+1);
			_pdf._outtext(1,_vc-(_vvalor1*6),"-----------------------------------------------------------------------------------------");
			{
				final int step328 = 1;
				final int limit328 = (int) (_s.getRowCount()-1);
				for (int _p = (int) (0) ; (step328 > 0 && _p <= limit328) || (step328 < 0 && _p >= limit328); _p = ((int)(0 + _p + step328)) ) {
					_s.setPosition(_p);
					if ((_s.GetString("PE_CEDIS")).equals(_s.GetString("PE_PROID"))) { 
					_vvalor1 = (int) (_vvalor1+1);
					_pdf._outtext(1,_vc-(_vvalor1*6),_s.GetString("PE_PRONOMBRE"));
					 }else {
						_pdf._sfont(_pdf._fonthelvetica,(int) (0),(double) (7),_pdf._colorblack);
						_vvalor1 = (int) (_vvalor1+1);
						_pdf._outtext(1,_vc-(_vvalor1*6),_s.GetString("PE_PRONOMBRE"));
						Common.LogImpl("462062818",BA.NumberToString(_s.GetLong("L_CANT")),-65281);
						Common.LogImpl("462062819",BA.NumberToString(_s.GetLong("L_COSTOU")),-65281);
						Common.LogImpl("462062820",BA.NumberToString(_s.GetLong("L_COSTO_TOT")),-65281);
						_tamano = (int) (_s.GetLong("L_CANT")+_s.GetLong("L_COSTOU")+_s.GetLong("L_COSTO_TOT"));
						//espacio total del ticket
						_espacio = (int) (92);
						_blanco = " ";
						_espacio = (int) (_espacio-_tamano);
						_espacio = (int) (_espacio/(double)2);
						{
							final int step349 = 1;
							final int limit349 = (int) (_espacio-1);
							for (int _i = (int) (0) ; (step349 > 0 && _i <= limit349) || (step349 < 0 && _i >= limit349); _i = ((int)(0 + _i + step349))) {
								_blanco = " "+_blanco;
							}
						};
						_pdf._sfont(_pdf._fonthelvetica,(int) (0),(double) (10),_pdf._colorblack);
						_vvalor1 = (int) (_vvalor1+1);
						_pdf._outtext(1,_vc-(_vvalor1*6),_s.GetString("PE_CANT")+_blanco+_s.GetString("PE_COSTOU")+_blanco+_s.GetString("PE_COSTO_TOT"));
					}
				}
			};
			 };
		 };
		_s.Close();
		_vvalor1 = (int) (_vvalor1+1);
		_pdf._outtext(1,_vc-(_vvalor1*6)," ");
		_vvalor1 = (int) (_vvalor1+1);
		_pdf._outtext(1,_vc-(_vvalor1*6),"-----------------------------------------------------------------------------------------");
		_s = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery("select SUM(PE_COSTO_TOT) AS TOTAL FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa)"));
		_s.setPosition((int) (0));
		_vvalor1 = (int) (_vvalor1+1);
		_pdf._outtext(1,_vc-(_vvalor1*6),"Subtotal preventa:   $"+_s.GetString("TOTAL"));
		// The article count leaves out products listed in PROMOS_COMP.
		_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery2("select sum(PE_CANT) as PC_NOART from PEDIDO where PE_CLIENTE in (Select CUENTA from cuentaa) AND PE_PROID NOT IN (SELECT CAT_PA_ID FROM PROMOS_COMP ) AND PE_FOLIO = ?",new String[]{"PREVENTA"}));
		_c.setPosition((int) (0));
		_vvalor1 = (int) (_vvalor1+1);
		_pdf._outtext(1,_vc-(_vvalor1*6),"Total articulos preventa:   "+_c.GetString("PC_NOART"));
		SQL.CursorWrapper _totalsinrecalculo = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery("select IFNULL(SUM(PE_COSTO_TOT),0) AS TOTAL FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa) and IFNULL(PE_RECALCULO,0) = 0"));
		_totalsinrecalculo.setPosition((int) (0));
		_s2 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery("select IFNULL(SUM(PE_RECALCULOTOT),0) AS TOTAL FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa) and IFNULL(PE_RECALCULO,0) <> 0"));
		_s2.setPosition((int) (0));
		//si el total con recalculo difiere del subtotal se imprime el descuento
		if ((Common.NumberFormat2((Double.parseDouble(_totalsinrecalculo.GetString("TOTAL"))+Double.parseDouble(_s2.GetString("TOTAL"))),0,2,2,false)).equals(_s.GetString("TOTAL")) == false) { 
			_vvalor1 = (int) (_vvalor1+1);
			Common.LogImpl("462062870",_s.GetString("TOTAL")+"|"+subs._calculatotalconpromoxrango(ba,subs._traecliente(ba)),0);
			// The discount is the subtotal minus the total that subs computes with range
			// promotions for the current client. Both values are parsed from text.
			_pdf._outtext(1,_vc-(_vvalor1*6),"Descuento:   $"+Common.NumberFormat2((Double.parseDouble(_s.GetString("TOTAL"))-Double.parseDouble(subs._calculatotalconpromoxrango(ba,subs._traecliente(ba)))),0,2,2,false));
		};
		_vvalor1 = (int) (_vvalor1+1);
		// With zero minimum integer digits, an amount below 1 prints without a leading 0.
		_pdf._outtext(1,_vc-(_vvalor1*6),"Total Preventa:   $"+Common.NumberFormat2(Double.parseDouble(subs._calculatotalconpromoxrango(ba,subs._traecliente(ba))),0,2,2,false));
		 }else {
			_vvalor1 = (int) (9);
		};
		_vvalor1 = (int) (_vvalor1+1);
		_pdf._outtext(1,_vc-(_vvalor1*6),"-----------------------------------------------------------------------------------------");
		_vvalor1 = (int) (_vvalor1+1);
		_pdf._outtext(1,_vc-(_vvalor1*6),"--------------------------ESTE TICKET NO ES UN ---------------------------");
		_vvalor1 = (int) (_vvalor1+1);
		_pdf._outtext(1,_vc-(_vvalor1*6),"-------------------COMPROBANTE FISCAL, SOLO ES--------------------");
		_vvalor1 = (int) (_vvalor1+1);
		_pdf._outtext(1,_vc-(_vvalor1*6),"---------------------------------INFORMATIVO-----------------------------------");
		_vvalor1 = (int) (_vvalor1+1);
		_pdf._outtext(1,_vc-(_vvalor1*6),"-----------------------------------------------------------------------------------------");
		_vvalor1 = (int) (_vvalor1+1);
		_pdf._outtext(1,_vc-(_vvalor1*6)," ");
		_vvalor1 = (int) (_vvalor1+1);
		_pdf._outtext(1,_vc-(_vvalor1*6)," ");
		_vvalor1 = (int) (_vvalor1+1);
		_pdf._outtext(1,_vc-(_vvalor1*6)," ");
		_vvalor1 = (int) (_vvalor1+1);
		_pdf._outtext(1,_vc-(_vvalor1*6)," ");
		_vvalor1 = (int) (_vvalor1+1);
		_pdf._outtext(1,_vc-(_vvalor1*6)," ");
		_vvalor1 = (int) (_vvalor1+1);
		_pdf._outtext(1,_vc-(_vvalor1*6)," ");
		//nombre del archivo con fecha y hora
		DateTime.setDateFormat("ddmmyyyy");
		DateTime.setTimeFormat("HHmmss");
		_sdate = DateTime.Date(DateTime.getNow());
		_stime = DateTime.Time(DateTime.getNow());
		_archivoticketpdf = _sdate+_stime+".pdf";
		_savepdf(_pdf,_archivoticketpdf,_pdf._compressalways);
		return "";
	}
}

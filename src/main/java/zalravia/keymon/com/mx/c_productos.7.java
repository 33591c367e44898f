package zalravia.keymon.com.mx;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import b4a.example3.customlistview;

/**
 * Page for the products in the current client's order: removing order lines, opening promotions
 * and storing special promo packages. Every query is limited to the accounts in cuentaa.
 */
public class c_productos extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public SQL.CursorWrapper _c = null;
    public SQL.CursorWrapper _c2 = null;
    public String _entro = "";
    public String _marca = "";
    public String _tipo = "";
    public LabelWrapper _l_info = null;
    public String _result = "";
    public LabelWrapper _l_cant = null;
    public LabelWrapper _l_total2 = null;
    public String _tipo_venta = "";
    public customlistview _clv_prods_ll = null;
    public String _rutausuario = "";
    public List _listahints = null;
    public List _vamoaver = null;
    public SQL.CursorWrapper _j3 = null;
    public PanelWrapper _p_promodesc = null;

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
			return _b4xpage_created((B4XViewWrapper) args[0]);
		return BA.SubDelegator.SubNotFound;
	}
	
	
/**
 * Asks for confirmation, then gives the item's quantity back to stock and deletes it from the
 * order. It then rebuilds the client's order summary and finishes the page. A word that holds the
 * line break is dropped whole, so the name keeps only the words before it.
 */
public String _lv_prodspedido_itemlongclick(int pos,Object value) throws Exception{
	    
	Common.LogImpl("467239937", BA.ObjectToString(value), 0);
		int i;
		// Splits on single spaces, so repeated spaces give empty entries that still join the name
		// and are trimmed off only at its ends.
		String[] arr = Regex.Split(" ", BA.ObjectToString(value));
		Common.LogImpl("467239939", BA.NumberToString(arr.length), 0);
		String nombre_prod = "";
		String cedis = "";
		String final_nombre = "";
		// the product name is the text before the first line break; the last word is the cedis (or promo key)
		for (i = 0; i <= arr.length - 1; i++) {
			if (Common.Not(arr[i].contains("\n"))) {
				nombre_prod = nombre_prod + " " + arr[i];
			} else
				break;
		}
		final_nombre = nombre_prod.trim();	
		// Assumes the text has at least one word. On empty text the array still holds one empty
		// string.
		cedis = arr[arr.length - 1];
		Common.LogImpl("467239952", final_nombre, 0);
		Common.LogImpl("467239953", cedis, 0);
		_result = BA.NumberToString(Common.Msgbox2(BA.ObjectToCharSequence("Seguro que desea borrar este articulo?"), BA.ObjectToCharSequence("Borrar Articulo"), "Si", "", "No", (Common.LoadBitmap(File.getDirAssets(),"alert2.png").getObject()), ba));
		if (_result.equals(BA.NumberToString(DialogResponse.POSITIVE))) {
			_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("select PE_PROID,PE_CANT, PE_FOLIO FROM PEDIDO where pe_pronombre = ? and pe_cliente in (Select CUENTA from cuentaa) ",new String[]{BA.ObjectToString(value)}));
			_c.setPosition((int) (0));
			Common.LogImpl("467239960", BA.ObjectToString(_vamoaver.Get(pos)), 0);
			// _vamoaver runs parallel to the list rows, so pos must be a valid index into it. The
			// table chosen here is kept in starter._tabla and later used by the promo long-click
			// lookup.
			if (_vamoaver.Get(pos).equals("VENTA")) {
				Common.LogImpl("467239962", "CAT_GUNAPROD2", 0);
				Common.LogImpl("467239963", BA.NumberToString(pos), 0);
				Common.LogImpl("467239964", BA.ObjectToString(value), 0);
				starter._tabla = "CAT_GUNAPROD2";
			} else {
				Common.LogImpl("467239967", "CAT_GUNAPROD", 0);
				Common.LogImpl("467239968", BA.NumberToString(pos), 0);
				Common.LogImpl("467239969", BA.ObjectToString(value), 0);
				starter._tabla = "CAT_GUNAPROD";
				
			}
			
			// Matches the name with or without one trailing space, because stored names may carry
			// it.
			_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("select PE_PROID,PE_CANT, PE_FOLIO, PE_CEDIS, PE_PRONOMBRE FROM PEDIDO where (pe_pronombre = ? or pe_pronombre = ?) AND PE_CEDIS = ? and pe_cliente in (Select CUENTA from cuentaa)", new String[]{final_nombre, final_nombre + " ", cedis}));
			Common.LogImpl("467240030", "select PE_PROID,PE_CANT, PE_FOLIO, PE_CEDIS FROM PEDIDO where pe_pronombre = '" + final_nombre + "' AND PE_CEDIS = '" + cedis + "' and pe_cliente in (Select CUENTA from cuentaa)", 0);
			Common.LogImpl("467240031", BA.NumberToString(_c.getRowCount()), 0);
			_c.setPosition((int) (0));
			// Records the removal as a negative quantity for this warehouse. For example, PE_CANT
			// "3" is sent as -3. Only the first matching row is used, and at least one must exist.
			b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO INVENT_X_ENVIAR (ALMACEN , PROID , CANTIDAD) VALUES(?,?,?) ",(List)(Common.ArrayToList(new Object[]{subs._traealmacen(ba),_c.GetString("PE_PROID"),Double.parseDouble(_c.GetString("PE_CANT")) * -1})));
			
			// A numeric last word is a cedis. Anything else is treated as a promo key.
			if (Common.Not(Common.IsNumber(cedis))) {
				// promo: every item stored under this cedis key is given back and removed
				_j3 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT PE_CEDIS, PE_CANT,PE_PROID, PE_PRONOMBRE, PE_FOLIO FROM PEDIDO WHERE PE_CEDIS IN (SELECT PE_CEDIS FROM PEDIDO WHERE PE_CEDIS = ?)",new String[]{cedis}));
				Common.LogImpl("467240045", BA.NumberToString(_j3.getRowCount()), Colors.Yellow);
				if (_j3.getRowCount() > 0) {
					Common.LogImpl("467240047", "Soy promo", 0);
					int step22 = 1;
					int limit22 = (int) (_j3.getRowCount() - 1);
					for (int k = 0; (step22 > 0 && k <= limit22) || (step22 < 0 && k >= limit22); k = k + step22 * 1) {
						Common.LogImpl("467240049", "aqui tronare?", 0);
						_j3.setPosition((int) (k));
						// Each component's quantity goes back to the catalog of the current sale
						// type before its order row is deleted.
						b4xpages._mainpage(ba)._skmt.ExecNonQuery2("update " + 
	                         subs._traetablaprods(ba,_tipo_venta) + " set cat_gp_almacen = cat_gp_almacen + ? where cat_gp_id = ?", (List)(Common.ArrayToList(new Object[]{_j3.GetString("PE_CANT"), _j3.GetString("PE_PROID")})));

						b4xpages._mainpage(ba)._skmt.ExecNonQuery2("delete from pedido where pe_cedis= ? and pe_cliente in (Select CUENTA from cuentaa) AND PE_FOLIO = ?" + 
	                    " AND PE_PROID = ?", (List)(Common.ArrayToList(new Object[]{cedis, _j3.GetString("PE_FOLIO"), _j3.GetString("PE_PROID")})));
					}
					 // Components of composite promos are left out of the item count and amount.
					 _c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select sum(PE_CANT) as PC_NOART, sum (PE_COSTO_TOT) as PC_MONTO from PEDIDO where PE_CLIENTE in (Select CUENTA from cuentaa) AND PE_PROID NOT IN (SELECT CAT_PA_ID FROM PROMOS_COMP )"));
	                _c.setPosition((int) (0));
	                
	                // SUM over no remaining rows gives null, so both labels show 0 instead.
	                if (_c.GetString("PC_NOART") == null) {
	                    _l_cant.setText(BA.ObjectToCharSequence((0)));
	                    _l_total2.setText(BA.ObjectToCharSequence((0)));
	                } else {
	                	_l_cant.setText(BA.ObjectToCharSequence(_c.GetString("PC_NOART")));
	                	_l_total2.setText(BA.ObjectToCharSequence(_c.GetString("PC_MONTO")));
	                	
	                }
					 _c.Close();
				}
				_j3.Close();
			} else {
				b4xpages._mainpage(ba)._skmt.ExecNonQuery2("update " + 
	             subs._traetablaprods(ba,_tipo_venta) + " set cat_gp_almacen = cat_gp_almacen + ? where cat_gp_id = ?", (List)(Common.ArrayToList(new Object[]{_c.GetString("PE_CANT"), _c.GetString("PE_PROID")})));
				b4xpages._mainpage(ba)._skmt.ExecNonQuery2("delete from pedido where pe_pronombre = ? and pe_cedis = ? and pe_cliente in (Select CUENTA from cuentaa) AND PE_FOLIO = ?",(List)(Common.ArrayToList(new Object[]{(Object)(final_nombre),(Object)(cedis),(Object)(_c.GetString("PE_FOLIO"))})));
			
	             _c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select sum(PE_CANT) as PC_NOART, sum (PE_COSTO_TOT) as PC_MONTO from PEDIDO where PE_CLIENTE in (Select CUENTA from cuentaa) AND PE_PROID NOT IN (SELECT CAT_PA_ID FROM PROMOS_COMP )"));
	             _c.setPosition((int) (0));
	            if (_c.GetString("PC_NOART") == null) {
	                _l_cant.setText(BA.ObjectToCharSequence((0)));
	                _l_total2.setText(BA.ObjectToCharSequence((0)));
	            } else {
	            	_l_cant.setText(BA.ObjectToCharSequence(_c.GetString("PC_NOART")));
	            	_l_total2.setText(BA.ObjectToCharSequence(_c.GetString("PC_MONTO")));
	            	
	            }
	            _c.Close();
			}
			
			
				 _c.Close();
				// The date format is process-wide, so every later DateTime.Date call also uses
				// MM/dd/yyyy.
				DateTime.setDateFormat("MM/dd/yyyy");
				// Date and time are joined with no separator.
				String nuevo_hora = DateTime.Date(DateTime.getNow()) + BA.ObjectToString(DateTime.Time(DateTime.getNow()));
				_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("Select CUENTA from cuentaa"));
				_c.setPosition((int) (0));
				String cuenta = _c.GetString("CUENTA");
				_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select USUARIO from usuarioa"));
				_c.setPosition((int) (0));
				String usuario = _c.GetString("USUARIO");
				_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select sum(pe_costo_tot) as TOTAL_CLIE, SUM(PE_CANT) AS CANT_CLIE, count(*) as CUANTOS FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa)"));
				_c.setPosition((int) (0));
				// If order rows remain, the client summary row is replaced and the client is
				// marked with gestion 2. With none left, the summary is deleted and gestion goes
				// back to 0.
				if (Double.parseDouble(_c.GetString("CUANTOS")) > 0) {
					b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from pedido_cliente where PC_CLIENTE In (select cuenta from cuentaa)");
					b4xpages._mainpage(ba)._skmt.ExecNonQuery2("insert into pedido_cliente(PC_CLIENTE, PC_FECHA, PC_USER, PC_NOART, PC_MONTO,PC_LON, PC_LAT) VALUES (?,?,?,?,?,?,?)",(List)(Common.ArrayToList(new Object[]{(Object)(cuenta),nuevo_hora,usuario,_c.GetString("CANT_CLIE"),_c.GetString("TOTAL_CLIE"),b4xpages._mainpage(ba)._lon_gps,b4xpages._mainpage(ba)._lat_gps})));
					b4xpages._mainpage(ba)._skmt.ExecNonQuery("UPDATE kmt_info3 set gestion = 2  where CAT_CL_CODIGO In (select cuenta from cuentaa)");
				} else {
					b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from pedido_cliente where PC_CLIENTE In (select cuenta from cuentaa)");
					b4xpages._mainpage(ba)._skmt.ExecNonQuery("UPDATE kmt_info3 set gestion = 0  where CAT_CL_CODIGO In (select cuenta from cuentaa)");
				}
				_b_terminar1_click();
		}
		
		return "";
	}
/**
 * Item "PROMOCIONES" sets _entro to 3 when a client account is set. When the account is "N" it
 * sets _entro to 5 and sends the user to the Cliente page. Other values keep the previous _entro,
 * and the Promos page opens only if it is already 4.
 */
public String _lv_promos_itemclick(int pos,Object value) throws Exception{
		
		_clv_prods_ll._asview().setVisible(false);
		c_cliente cliente = (c_cliente) b4xpages._getpage(ba, "Cliente");

		
		if (value.equals("PROMOCIONES") && !cliente._cuenta.equals("N")) {
			_entro = "3";
			_marca = "PROMOS";
			_tipo = "PROMOS";
		} else if (value.equals("PROMOCIONES") && cliente._cuenta.equals("N")) {
			_entro = "5";
			b4xpages._showpage(ba,"Cliente");
		} 
		if (_entro.equals("3") == false) {
		    if (_entro.equals("4")) {
				// PROID is emptied first so it holds only the chosen promo.
				b4xpages._mainpage(ba)._skmt.ExecNonQuery("delete from PROID");
				b4xpages._mainpage(ba)._skmt.ExecNonQuery2("INSERT INTO PROID VALUES (?)",(List)(Common.ArrayToList(new Object[]{value})));
				c_promos promos = (c_promos) b4xpages._getpage(ba, "Promos");
				promos._lapromo = BA.ObjectToString(subs._traeprodiddebd(ba).Get("id"));
				promos._elcliente = subs._traeusuariodebd(ba);
				b4xpages._showpage(ba,"Promos");  
		    }
		}
		
		
		return "";
	}
/**
 * Shows the promo's catalog ID in the info label. It looks in the table last stored in
 * starter._tabla, and the ID is left blank when no row matches.
 */
public String _lv_promos_itemlongclick(int position,Object id) throws Exception{
	    String lid = "";
		Common.LogImpl("466846721", "Promo longclic = " + BA.ObjectToString(id), 0);
		_c = new SQL.CursorWrapper();
		_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("select CAT_GP_ID from " + starter._tabla + " where CAT_GP_TIPO = 'PROMOS' and CAT_GP_NOMBRE = ?", new String[]{BA.ObjectToString(id)}));
		if (_c.getRowCount() > 0) {
			_c.setPosition((int) (0));
			lid = _c.GetString("CAT_GP_ID");
		} else {
			lid = "";
		}
		_l_info.setText(BA.ObjectToCharSequence("ID: " + lid + "\n" + BA.ObjectToString(id)));
		_l_info.setVisible(true);
		
		
		return "";
	}
public String _p_promodesc_click() throws Exception{
		_p_promodesc.setVisible(false);
		return "";
	}
public Object _pclv_hintrequested(int position) throws Exception{
		// Position must be a valid index into _listahints.
		return (Object)(BA.ObjectToString(_listahints.Get(position)));
	}
/**
 * Stores a special promo in the order: a header row for the promo product, then one row per
 * package component.
 */
public String _terminarpromoesp() throws Exception{
		
		_c2 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select * from " + subs._traetablaprods(ba,_tipo_venta) + " WHERE CAT_GP_ID IN (SELECT DISTINCT CAT_PE_IDPROMO FROM CAT_PROMO_ESP)"));
		
		if (_c2.getRowCount() > 0) {
			// Only the first matching promo row becomes the header. Components of every promo ID
			// listed in CAT_PROMO_ESP are stored under that header's ID.
			_c2.setPosition((int) (0));
			subs._guardaproducto(ba,_c2.GetString("CAT_GP_ID"),BA.NumberToString(0), BA.NumberToString(1), _c2.GetString("CAT_GP_NOMBRE"), _c2.GetString("CAT_GP_ID"), subs._traecliente(ba), subs._traefecha(ba), subs._traeusuariodebd(ba),_rutausuario, BA.NumberToString(0), b4xpages._mainpage(ba)._tipo_venta);
			_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery("select * from CAT_DETALLES_PAQ WHERE CAT_DP_ID IN (SELECT DISTINCT CAT_PE_IDPROMO FROM CAT_PROMO_ESP)"));
				if (_c.getRowCount() > 0) {
					int step26 = 1;
					int limit26 = (int) (_c.getRowCount() - 1);
					for (int i = 0; (step26 > 0 && i <= limit26) || (step26 < 0 && i >= limit26); i = i + step26 * 1) {
						_c.setPosition((int) (i));
						String nombre = "";
						nombre = subs._traeprodnombre(ba,_c.GetString("CAT_DP_IDPROD"));
						// Each component keeps its own package price and piece count, with its
						// name taken from the product catalog.
						subs._guardaproducto(ba,_c2.GetString("CAT_GP_ID"),_c.GetString("CAT_DP_PRECIO"), _c.GetString("CAT_DP_PZAS"), nombre, _c.GetString("CAT_DP_IDPROD"), subs._traecliente(ba), subs._traefecha(ba), subs._traeusuariodebd(ba),_rutausuario, BA.NumberToString(0), b4xpages._mainpage(ba)._tipo_venta);
					}
				}
				
				_c.Close();
		}
		_c2.Close();
		return "";
	}
public PanelWrapper _createlistitem(String name,String name2,int i,int idx,int i2,CanvasWrapper.BitmapWrapper bmp,String key,int width,int height) throws Exception{
		return null;
	}
public String _clv_prods_ll_itemclick(int pos,Object value) throws Exception{
		return "";
	}
public String _llenacatalogo(String key2) throws Exception{
		return "";
	}
public String _lv_subtipo_itemclick(int pos,Object value) throws Exception{
		return "";
	}
public String _lv_tipo_itemclick(int pos,Object value) throws Exception{
		return "";
	}
public String _p_devo_click() throws Exception{
		return "";
	}
public String _p_vistapreviatrans_click() throws Exception{
		return "";
	}
public String _pclv_addprods() throws Exception{
		return "";
	}
}

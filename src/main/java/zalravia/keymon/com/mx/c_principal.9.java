package zalravia.keymon.com.mx;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.sql.SQL;

public class c_principal extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public SQL.CursorWrapper _c = null ;

public String  _nuevo_click() throws Exception{
		b4xpages._showpage(ba,"NuevoCliente");
		return "";
	}

public String  _nvo_cliente_click() throws Exception{
		b4xpages._showpage(ba,"NuevoCliente");
		return "";
	}

// Applies quantity-based promotion discounts to the pending orders of the current warehouse
public String  _recalculoxcant() throws Exception{
		_c = new SQL.CursorWrapper();
		_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT * FROM PEDIDO WHERE PE_CEDIS = ? and PE_RECCEDIS IS NOT NULL AND PE_RECALCULADO IS NULL ",new String[]{subs._traealmacen(ba)}));
		if (_c.getRowCount() >0 ) { 
			for (int _i = 0;(_i<=_c.getRowCount()-1) ;_i = _i + 1){
				_c.setPosition(_i);
				SQL.CursorWrapper _cursor2 = new SQL.CursorWrapper();
				_cursor2 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT * FROM CAT_PROMOS_DESCUENTOS WHERE CAT_PD_PRODUCTO = ? AND CAT_PD_RANGO <= ? AND CAT_PD_RANGO2 >= ?",new String[]{_c.GetString("PE_PROID"),BA.NumberToString(_c.GetInt("PE_CANT")),BA.NumberToString(_c.GetInt("PE_CANT"))}));
				// If promo rows match but none passes the tier test, nothing here sets
				// PE_RECALCULADO. The order stays pending and is selected again on the next run.
				if (_cursor2.getRowCount()>0) { 
					for (int _j = 0;(_j<=_cursor2.getRowCount()-1) ;_j = _j + 1){
						_cursor2.setPosition(_j);
						// The tier rule is a plain substring test: the customer type, as text,
						// only has to appear somewhere in CAT_PD_TIER.
						if (_cursor2.GetString("CAT_PD_TIER").contains(BA.NumberToString(subs._traetipocliente(ba)))) { 
							Common.LogImpl("440108043",_c.GetString("PE_COSTOU"),0);
							Common.LogImpl("440108044",_cursor2.GetString("CAT_PD_DESCUENTO"),0);
							// The discount is rounded to two decimals before it is subtracted. The
							// last argument false turns off grouping, so the text parses back with
							// parseDouble. Example: cost 80, discount 15 gives 12.00 and a new
							// price of 68.
							float _nvoprecio = (float) (Double.parseDouble(_c.GetString("PE_COSTOU"))-
                            Double.parseDouble(Common.NumberFormat2(Double.parseDouble(_c.GetString("PE_COSTOU"))*
                            Double.parseDouble(_cursor2.GetString("CAT_PD_DESCUENTO"))/100,0,2,2,false)));
							Common.LogImpl("440108046",BA.NumberToString(_nvoprecio),Colors.Blue);
							Common.LogImpl("440108047",_c.GetString("PE_COSTOU"),0);
							Common.LogImpl("440108048",Common.NumberFormat2(Double.parseDouble(_c.GetString("PE_COSTOU"))*Double.parseDouble(_cursor2.GetString("CAT_PD_DESCUENTO"))/100,0,2,2,false),0);
							Common.LogImpl("440108049",_cursor2.GetString("CAT_PD_DESCUENTO"),0);
					// This writes every PEDIDO row with this product, client, warehouse and folio.
					// If several promo rows pass the tier test, the last one processed sets the
					// stored values.
					b4xpages._mainpage(ba)._skmt.ExecNonQuery2("UPDATE PEDIDO set PE_RECALCULO = ?, PE_RECALCULOTOT = ?, PE_RECCEDIS = ?, PE_RECCANT = PE_CANT, PE_RECALCULADO = 1 WHERE PE_PROID = ? AND PE_CLIENTE = ? AND PE_CEDIS = ? and PE_FOLIO = ? ",Common.ArrayToList(new String[]{Common.NumberFormat2(_nvoprecio,0,2,2,false),Common.NumberFormat2((float) (Double.parseDouble(_c.GetString("PE_CANT"))*_nvoprecio),0,2,2,false),_cursor2.GetString("CAT_PD_COD_PROMO"),_c.GetString("PE_PROID"),_c.GetString("PE_CLIENTE"),subs._traealmacen(ba),_c.GetString("PE_FOLIO")}));
        
                        }
						}
				}else {
					SQL.CursorWrapper _cursor3 = new SQL.CursorWrapper();
					// No range holds the quantity, so look for ranges the quantity goes past. The
					// price still gets that discount, but the quantity and total are capped at
					// CAT_PD_RANGO2.
					_cursor3 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), b4xpages._mainpage(ba)._skmt.ExecQuery2("SELECT * FROM CAT_PROMOS_DESCUENTOS WHERE CAT_PD_PRODUCTO = ? and ? > cat_pd_rango2",new String[]{_c.GetString("PE_PROID"),BA.NumberToString(_c.GetInt("PE_CANT"))}));
					if (_cursor3.getRowCount() >0) { 
						for (int _j = 0;(_j<=_cursor3.getRowCount()-1) ;_j = _j + 1){
							_cursor3.setPosition(_j);
							if (_cursor3.GetString("CAT_PD_TIER").contains(BA.NumberToString(subs._traetipocliente(ba)))) { 
								Common.LogImpl("440108062",_c.GetString("PE_COSTOU"),0);
								Common.LogImpl("440108063",_cursor3.GetString("CAT_PD_DESCUENTO"),0);
								float _nvoprecio = (float) (Double.parseDouble(_c.GetString("PE_COSTOU"))-
                                Double.parseDouble(Common.NumberFormat2(Double.parseDouble(_c.GetString("PE_COSTOU"))*
                                Double.parseDouble(_cursor3.GetString("CAT_PD_DESCUENTO"))/100,0,2,2,false)));
								Common.LogImpl("440108065",BA.NumberToString(_nvoprecio),Colors.Blue);
								Common.LogImpl("440108066",_c.GetString("PE_COSTOU"),0);
								Common.LogImpl("440108067",Common.NumberFormat2(Double.parseDouble(_c.GetString("PE_COSTOU"))*
                                Double.parseDouble(_cursor3.GetString("CAT_PD_DESCUENTO"))/100,0,2,2,false),0);
								Common.LogImpl("440108068",_cursor3.GetString("CAT_PD_DESCUENTO"),0);
					// Example: RANGO2 10, quantity 14 and new price 68 store PE_RECCANT 10 and a
					// total of 680.
					b4xpages._mainpage(ba)._skmt.ExecNonQuery2("UPDATE PEDIDO set PE_RECALCULO = ?, PE_RECALCULOTOT = ?, PE_RECCEDIS = ?, PE_RECCANT = ? , PE_RECALCULADO = 1 WHERE PE_PROID = ? AND PE_CLIENTE = ? AND PE_CEDIS = ? AND PE_FOLIO = ?",Common.ArrayToList(new String[]{Common.NumberFormat2(_nvoprecio,0,2,2,false),Common.NumberFormat2((float) (Double.parseDouble(_cursor3.GetString("CAT_PD_RANGO2"))*_nvoprecio),0,2,2,false),_cursor3.GetString("CAT_PD_COD_PROMO"),_cursor3.GetString("CAT_PD_RANGO2"),_c.GetString("PE_PROID"),_c.GetString("PE_CLIENTE"),subs._traealmacen(ba),_c.GetString("PE_FOLIO")}));
        
								}
							}
					}else {
        
   // No promo applies, so the recalculated fields are cleared but the order is still marked as
   // recalculated.
   b4xpages._mainpage(ba)._skmt.ExecNonQuery2("UPDATE PEDIDO set PE_RECALCULO = NULL, PE_RECALCULOTOT = NULL, PE_RECCEDIS = NULL, PE_RECCANT = NULL, PE_RECALCULADO = 1 WHERE PE_PROID = ? AND PE_CLIENTE = ? AND PE_CEDIS = ? AND PE_FOLIO = ?",Common.ArrayToList(new String[]{_c.GetString("PE_PROID"),_c.GetString("PE_CLIENTE"),subs._traealmacen(ba),_c.GetString("PE_FOLIO")}));
        
					}
					_cursor3.Close();
				};
				_cursor2.Close();
				}
			};
   // This runs even when no pending order was found. Unrecalculated orders of other warehouses are
   // cleared and marked as done.
   b4xpages._mainpage(ba)._skmt.ExecNonQuery2("UPDATE PEDIDO set PE_RECALCULO = NULL, PE_RECALCULOTOT = NULL, PE_RECCEDIS = NULL, PE_RECCANT = NULL, PE_RECALCULADO = 1 WHERE PE_CEDIS <> ? AND PE_RECALCULADO IS NULL ",Common.ArrayToList(new String[]{subs._traealmacen(ba)}));
        
		return "";
	}
}

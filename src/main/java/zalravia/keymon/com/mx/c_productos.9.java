package zalravia.keymon.com.mx;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Product page. Holds the resumable routines that show and hide the product
 * views when the page is closed and that rebuild the product list when the
 * search text changes.
 */
public class c_productos extends B4AClass.ImplB4AClass implements BA.SubDelegator{

 public anywheresoftware.b4a.keywords.Common __c = null;
public boolean _forzarbusqueda = false;
public anywheresoftware.b4a.sql.SQL _skmt = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lv_catalogos = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lv_promos = null;
public String _entro = "";
public anywheresoftware.b4a.objects.LabelWrapper _lfila = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_total = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_totprods = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_info = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_botonesventa = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lv_subtipo = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_vistapreviatrans = null;
public b4a.example3.customlistview _clv_prods_ll = null;
public anywheresoftware.b4a.objects.collections.List _listaprods = null;
public anywheresoftware.b4a.objects.collections.List _listahints = null;
public zalravia.keymon.com.mx.starter _starter = null;
public zalravia.keymon.com.mx.b4xpages _b4xpages = null;

public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(zalravia.keymon.com.mx.c_productos parent) {
this.parent = parent;
}
zalravia.keymon.com.mx.c_productos parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
break;

case 1:
// Close the innermost view that is showing, otherwise go back to the client page
this.state = 16;
if (parent._l_info.getVisible()) { 
this.state = 3;
}else if (parent._p_vistapreviatrans.getVisible()) {
this.state = 5;
}else if (parent._lv_promos.getVisible()) {
this.state = 7;
}else if (parent._clv_prods_ll._asview().getVisible()) {
this.state = 9;
}else if ((parent._entro).equals("4")) {
this.state = 11;
}else if ((parent._entro).equals("3")) {
this.state = 13;
}else {
this.state = 15;
}
break;

case 3:
this.state = 16;
parent._l_info.setVisible(Common.False);
Common.LogImpl("466125829","AQUI",0);
Common.ReturnFromResumableSub(this,Common.False);
return;

case 5:
this.state = 16;
parent._p_vistapreviatrans.setVisible(Common.False);
Common.LogImpl("466125833","AQUI",0);
Common.ReturnFromResumableSub(this,Common.False);
return;

case 7:
this.state = 16;
parent._lv_promos.setVisible(Common.False);
parent._lv_catalogos.setVisible(Common.True);
parent._p_botonesventa.setVisible(Common.False);
parent._l_total.setVisible(Common.False);
parent._l_totprods.setVisible(Common.False);
Common.LogImpl("466125841","AQUI",0);
Common.ReturnFromResumableSub(this,Common.False);
return;

case 9:
this.state = 16;
// The header goes back to "PORTAFOLIO" when leaving the product list for the catalog list.
parent._lfila.setText(BA.ObjectToCharSequence("PORTAFOLIO"));
parent._clv_prods_ll._asview().setVisible(Common.False);
parent._lv_subtipo.setVisible(Common.False);
parent._p_botonesventa.setVisible(Common.False);
parent._l_total.setVisible(Common.False);
parent._l_totprods.setVisible(Common.False);
parent._lv_catalogos.setVisible(Common.True);
Common.LogImpl("466125851","AQUI",0);
Common.ReturnFromResumableSub(this,Common.False);
return;

case 11:
this.state = 16;
Common.LogImpl("466125865","AQUI",0);
parent._b4xpages._showpage(ba,"Cliente");
Common.ReturnFromResumableSub(this,Common.True);
return;

case 13:
this.state = 16;
parent._b4xpages._showpage(ba,"Cliente");
Common.LogImpl("466125871","AQUI",0);
Common.ReturnFromResumableSub(this,Common.False);
return;

case 15:
this.state = 16;
parent._b4xpages._showpage(ba,"Cliente");
Common.LogImpl("466125875","AQUI",0);
Common.ReturnFromResumableSub(this,Common.False);
return;

case 16:
// State -1 ends the routine on the next loop pass.
this.state = -1;
break;

            }
        }
    }
}
public static class ResumableSub_Busca_TextChanged extends BA.ResumableSub {
public ResumableSub_Busca_TextChanged(zalravia.keymon.com.mx.c_productos parent,String _old,String _new) {
this.parent = parent;
this._old = _old;
this._new = _new;
}
zalravia.keymon.com.mx.c_productos parent;
String _old;
String _new;
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _p = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 6;
// The product list is made visible before the length check, so it appears even when typing one or
// two characters starts no search.
if (Common.Not(parent._clv_prods_ll._asview().getVisible())) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
parent._clv_prods_ll._asview().setVisible(Common.True);
break;

case 6:
this.state = 7;
break;

case 7:
// One or two characters only start a search when it is forced
this.state = 12;
// An empty text is searched, and its pattern "%%" matches every name. Text of three or more
// characters always searches.
if (_new.length()==1 || _new.length()==2) { 
if (Common.Not(parent._forzarbusqueda)) { 
this.state = 9;
}
}
break;

case 9:
// Returning here ends the routine without clearing the list, so the previous results stay on
// screen.
this.state = 12;
return;

case 12:
this.state = -1;
// The force flag is cleared first, so it allows only one short search.
parent._forzarbusqueda = Common.False;
// The view and both lists are emptied before the query, so _llenaprodsll fills them from nothing.
parent._clv_prods_ll._clear();
parent._listaprods.Initialize();
parent._listahints.Initialize();
// Sleep(0) yields once, so the cleared list can be drawn before the query runs.
Common.Sleep(ba,this,0);
this.state = 13;
return;

case 13:
this.state = -1;
_p = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
// The first part lists in-stock, priced, non-promo products whose name contains the typed text,
// bound as "%text%". The second part adds priced zero-stock products found in PEDIDO for accounts
// in cuentaa, and it ignores the search text. "order by 2" sorts the combined rows by
// CAT_GP_NOMBRE.
_p = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("select DISTINCT CAT_GP_ID, CAT_GP_NOMBRE, CAT_GP_ALMACEN, CAT_GP_PRECIO, CAT_GP_TIPOPROD, CAT_LISTAPRECIO from "+Common.SmartStringFormatter("",(Object)(parent._starter._tabla))+" LEFT JOIN PEDIDO ON CAT_GP_ID = PE_PROID "+ "where CAT_GP_NOMBRE like ? "+ "AND CAT_GP_PRECIO > 0 And CAT_GP_ALMACEN > 0 "+"And CAT_GP_CLASIF <> 'PROMOS' AND CAT_GP_TIPO <> 'PROMOCION' "+ "union all "+ "select DISTINCT CAT_GP_ID, CAT_GP_NOMBRE, CAT_GP_ALMACEN, CAT_GP_PRECIO, CAT_GP_TIPOPROD, CAT_LISTAPRECIO "+ "from "+Common.SmartStringFormatter("",(Object)(parent._starter._tabla))+" LEFT JOIN PEDIDO ON CAT_GP_ID = PE_PROID "+ "where CAT_GP_PRECIO > 0 And CAT_GP_ALMACEN = 0 "+ "And CAT_GP_CLASIF <> 'PROMOS' and cat_gp_id in (select pe_proid from pedido where pe_cliente in (select cuenta from cuentaa)) "+ "order by 2", new String[] {"%"+Common.SmartStringFormatter("",(Object)(_new))+"%"}));
Common.LogImpl("467502095","Llamamos LlenaProdsLL",0);
parent._llenaprodsll(_p);
break;

            }
        }
    }
}
}

package zalravia.keymon.com.mx;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.sql.SQL;

public class c_productos extends B4AClass.ImplB4AClass implements BA.SubDelegator
{
public Common __c = null;
public SQL _skmt = null;
public SQL.CursorWrapper _c2 = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lv_catalogos = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lv_promos = null;
public String _entro = "";
public anywheresoftware.b4a.objects.LabelWrapper _lfila = null;
public String _marca = "";
public String _tipo = "";
public anywheresoftware.b4a.objects.EditTextWrapper _busca = null;
public b4a.example3.customlistview _clv_prods_ll = null;
public String _clienteid = "";
public zalravia.keymon.com.mx.starter _starter = null;
public zalravia.keymon.com.mx.subs _subs = null;
public zalravia.keymon.com.mx.b4xpages _b4xpages = null;




/**
 * Handles a catalogue item click as a resumable state machine. Each case is one step, and the
 * Sleep in the PORTAFOLIO branch returns here, continuing at state 29.
 */
public static class ResumableSub_lv_catalogos2_ItemClick extends BA.ResumableSub {
public ResumableSub_lv_catalogos2_ItemClick(zalravia.keymon.com.mx.c_productos parent,int _position,Object _value) {
this.parent = parent;
this._position = _position;
this._value = _value;
}
zalravia.keymon.com.mx.c_productos parent;
int _position;
Object _value;
zalravia.keymon.com.mx.c_cliente _cliente = null;
String _iniciocontador = "";
int limit58;
int step58;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _tm = null;
anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
anywheresoftware.b4a.objects.LabelWrapper _label13 = null;
anywheresoftware.b4a.objects.LabelWrapper _label14 = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
parent._clv_prods_ll._asview().setVisible(parent.__c.False);
parent._busca.setText(BA.ObjectToCharSequence(""));
_cliente = (zalravia.keymon.com.mx.c_cliente)(parent._b4xpages._getpage(ba,"Cliente"));
parent.__c.LogImpl("465929220","value="+parent.__c.SmartStringFormatter("",_value),0);
 if (true) break;

case 1:
//if
this.state = 6;
// PROMOCIONES with account "N" opens the Cliente page instead of setting the filters. _marca and
// _tipo then keep whatever values they held before.
if ((_value).equals((Object)("PROMOCIONES")) && parent.__c.Not((_cliente._cuenta).equals("N"))) { 
this.state = 3;
}else if((_value).equals((Object)("PROMOCIONES")) && _cliente._cuenta.equals("N")) { 
this.state = 5;
}if (true) break;

case 3:
//C
this.state = 6;
parent._entro = BA.NumberToString(3);
parent._marca = "PROMOS";
parent._tipo = "PROMOS";
 if (true) break;

case 5:
//C
this.state = 6;
parent._entro = BA.NumberToString(5);
parent._b4xpages._showpage(ba,"Cliente");
 if (true) break;

case 6:
//if
this.state = 11;
if ((_value).equals((Object)("PROMOCIONES"))) { 
this.state = 8;
}else {
this.state = 10;
}if (true) break;

case 8:
//C
this.state = 11;
parent.__c.LogImpl("465929230","Promos",parent.__c.Colors.Red);
// The three placeholders are bound in order to "PROMOS", _marca and _tipo. Products already in
// PEDIDO for any account in cuentaa are left out, and ORDER BY 1 sorts by CAT_GP_ID.
parent._c2 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("select  CAT_GP_ID, CAT_GP_NOMBRE, CAT_GP_PRECIO, CAT_GP_ALMACEN, CAT_GP_IMG from "+parent.__c.SmartStringFormatter("",parent._starter._tabla)+" where CAT_GP_PRECIO > 0 AND  CAT_GP_ALMACEN > 0 and CAT_GP_TIPOPROD = ? AND CAT_GP_TIPO = ? AND CAT_GP_SUBTIPO = ?  AND CAT_GP_ID NOT IN (SELECT PE_PROID FROM PEDIDO WHERE PE_CLIENTE IN (Select cuenta from cuentaa) ) ORDER BY 1",new String[]{"PROMOS",parent._marca,parent._tipo}));
 if (true) break;

case 10:
//C
this.state = 11;
parent.__c.LogImpl("465929233","Catalogo",parent.__c.Colors.Red);
// This query takes no parameters. The table name in both queries comes from _starter._tabla by
// string concatenation.
parent._c2 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), parent._b4xpages._mainpage(ba)._skmt.ExecQuery("select CAT_GP_ID, CAT_GP_NOMBRE, CAT_GP_PRECIO, CAT_GP_ALMACEN, CAT_GP_IMG, CAT_GP_TIPOPROD, CAT_GP_INICIATIVA from "+parent.__c.SmartStringFormatter("",parent._starter._tabla)+" where CAT_GP_PRECIO > 0 AND CAT_GP_ALMACEN > 0 and CAT_GP_TIPOPROD <> 'PROMOS' "));
 if (true) break;

case 11:
//if
this.state = 28;
// Only PORTAFOLIO fills the custom list. Every other value, including plain catalogue names, fills
// lv_promos from the cursor chosen above.
if ((_value).equals((Object)("PORTAFOLIO"))) { 
this.state = 13;
}else {
this.state = 15;
}if (true) break;

case 13:
//C
this.state = 28;
parent._lv_catalogos.setVisible(parent.__c.False);
parent._lv_promos.setVisible(parent.__c.False);
parent._lfila.setText(BA.ObjectToCharSequence("PORTAFOLIO"));
parent.__c.LogImpl("465929260","PGS",0);
parent.__c.ProgressDialogShow(ba,BA.ObjectToCharSequence("Cargando catalogo ..."));
// Pausing 100 ms lets the progress dialog draw before the catalogue fill runs. Execution resumes
// at state 29.
parent.__c.Sleep(ba,this,(int) (100));
this.state = 29;
return;
case 29:
//C
this.state = 28;
;
_iniciocontador = BA.NumberToString(parent.__c.DateTime.getNow());
parent._llenacatalogo(BA.ObjectToString(parent.__c.False));
parent._clv_prods_ll._asview().setVisible(parent.__c.True);
parent.__c.LogImpl("465929266","PGH",0);
// Elapsed time in seconds, for example a 2500 ms difference logs 2.5.
parent.__c.LogImpl("465929267","TIEMPO DE PROCESO DEL CATALOGO: "+BA.NumberToString((parent.__c.DateTime.getNow()-(double)(Double.parseDouble(_iniciocontador)))/(double)1000),parent.__c.Colors.Red);
parent.__c.ProgressDialogHide();
parent._c2.Close();
 if (true) break;

case 15:
//C
this.state = 16;
parent.__c.LogImpl("465929271","ENTRAMOS A PROMOS",0);
parent._clv_prods_ll._asview().setVisible(parent.__c.False);
parent._lv_promos.setVisible(parent.__c.True);
parent._lv_catalogos.setVisible(parent.__c.False);
parent._lv_promos.Clear();
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
_label2 = new anywheresoftware.b4a.objects.LabelWrapper();
_label13 = new anywheresoftware.b4a.objects.LabelWrapper();
_label14 = new anywheresoftware.b4a.objects.LabelWrapper();
// The new label objects are replaced at once by the list's own layout labels. Styling them sets
// the text size and colour for every row.
_label1 = parent._lv_promos.getTwoLinesLayout().Label;
_label1.setTextSize((float) (15));
_label1.setTextColor(parent.__c.Colors.Black);
_label2 = parent._lv_promos.getTwoLinesLayout().SecondLabel;
_label2.setTextSize((float) (15));
_label2.setTextColor(parent.__c.Colors.Black);
_label13 = parent._lv_promos.getTwoLinesAndBitmap().Label;
_label13.setTextSize((float) (15));
_label13.setTextColor(parent.__c.Colors.Black);
_label14 = parent._lv_promos.getTwoLinesAndBitmap().SecondLabel;
_label14.setTextSize((float) (15));
_label14.setTextColor(parent.__c.Colors.Black);
parent._lfila.setText(BA.ObjectToCharSequence("PROMOCIONES"));
 if (true) break;

case 16:
//if
this.state = 27;
// With an empty cursor the loop is skipped, but the cursor is still closed in state 27.
if (parent._c2.getRowCount()>0) { 
this.state = 18;
}if (true) break;

case 18:
//C
this.state = 19;
if (true) break;

case 19:
//for
this.state = 26;
step58 = 1;
// The bound is inclusive, so 3 rows give indices 0, 1 and 2.
limit58 = (int) (parent._c2.getRowCount()-1);
_i = (int) (0) ;
this.state = 30;
if (true) break;

case 21:
//C
this.state = 22;
parent._c2.setPosition(_i);
_tm = new anywheresoftware.b4a.objects.collections.Map();
_tm = parent._subs._procesapromocion(ba,parent._c2.GetString("CAT_GP_ID"),parent._clienteid);
if (true) break;

case 22:
//if
this.state = 25;
// Only rows whose promotion check returns status "ok" are listed. The "mp" map holds the fixed and
// variable product counts.
if ((_tm.Get((Object)("status"))).equals((Object)("ok"))) { 
this.state = 24;
}if (true) break;

case 24:
//C
this.state = 25;
// The second line shows stock, price and counts, for example "# 5 $ 120 F:2 V:1".
parent._lv_promos.AddTwoLines(BA.ObjectToCharSequence(parent._c2.GetString("CAT_GP_NOMBRE")),BA.ObjectToCharSequence("# "+parent._c2.GetString("CAT_GP_ALMACEN")+" $ "+parent._c2.GetString("CAT_GP_PRECIO")+" F:"+BA.ObjectToString(((anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_tm.Get((Object)("mp")))))).Get((Object)("prodsFijosCant")))+" V:"+BA.ObjectToString(((anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_tm.Get((Object)("mp")))))).Get((Object)("prodsVariablesCant")))));
 if (true) break;

case 25:
//C
this.state = 31;
;
if (true) break;

case 26:
//C
this.state = 27;
;
if (true) break;

case 27:
//C
this.state = 28;
parent._c2.Close();
 if (true) break;

case 28:
//C
this.state = -1;
;
// Every path ends here, so _entro is always "4" on exit and the 3 or 5 set earlier does not
// survive.
parent._entro = BA.NumberToString(4);
if (true) break;

case 30:
//for
this.state = 26;
if ((step58 > 0 && _i <= limit58) || (step58 < 0 && _i >= limit58)) this.state = 21;
if (true) break;

case 31:
//for
this.state = 30;
_i = ((int)(0 + _i + step58)) ;
if (true) break;
}
}
}
}
}

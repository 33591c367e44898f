package zalravia.keymon.com.mx;

import android.database.Cursor;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.sql.SQL;
import b4a.example3.customlistview;

public class c_productos extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    public B4XViewWrapper _root = null;
    public SQL _skmt = null;
    public SQL.CursorWrapper _c = null;
    public SQL.CursorWrapper _c2 = null;
    public ListViewWrapper _lv_catalogos = null;
    public ListViewWrapper _lv_promos = null;
    public String _entro = "";
    public LabelWrapper _lfila = null;
    public EditTextWrapper _busca = null;
    public String _ya_entro = "";
    public PanelWrapper _p_productos = null;
    public LabelWrapper _l_total = null;
    public LabelWrapper _l_totprods = null;
    public PanelWrapper _p_botonesventa = null;
    public ListViewWrapper _lv_tipo = null;
    public ListViewWrapper _lv_subtipo = null;
    public String _prodspedidoactual = "";
    public String _montopedidoactual = "";
    public String _tipo_venta = "";
    public customlistview _clv_prods_ll = null;
    public preoptimizedclv _pclv = null;
    public boolean _reiniciarlistaprods = false;
    public String _clienteid = "";
    public String _rutausuario = "";
    public boolean _haypedido = false;
    public starter _starter = null;
    public subs _subs = null;
    public b4xpages _b4xpages = null;

    /**
     * State machine behind B4XPage_Appear; each Sleep returns and later resumes at the stored state.
     */
    public static class ResumableSub_B4XPage_Appear extends BA.ResumableSub {
        public ResumableSub_B4XPage_Appear(c_productos parent) {
            this.parent = parent;
        }
        c_productos parent;
        anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
        boolean _haypromos = false;
        int step59;
        int limit59;
        int _i = 0;
        anywheresoftware.b4a.objects.collections.Map _tm = null;
        anywheresoftware.b4a.objects.collections.Map _m = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        parent._tipo_venta = parent._subs._traetipoventadebd(ba);
                        if (true) break;

                    case 1:
                        state = 8;
                        // The mode is read from the main page's _tipo_venta, not the value just
                        // loaded into parent._tipo_venta. Any other mode leaves state at 8, so
                        // starter._tabla keeps whatever it held before.
                        if (parent._b4xpages._mainpage(ba)._tipo_venta.equals("PREVENTA") || parent._b4xpages._mainpage(ba)._tipo_venta.equals("ABORDO") || parent._b4xpages._mainpage(ba)._tipo_venta.equals("PREVENTA_FUTURA")) { 
                            state = 3;
                        }
                        else if (parent._b4xpages._mainpage(ba)._tipo_venta.equals("VENTA")) { 
                            state = 5;
                        }
                        else if (parent._b4xpages._mainpage(ba)._tipo_venta.equals("RECARGA")) { 
                            state = 7;
                        }
                        if (true) break;

                    case 3:
                        state = 8;
                        parent._starter._tabla = "CAT_GUNAPROD";
                        if (true) break;

                    case 5:
                        state = 8;
                        parent._starter._tabla = "CAT_GUNAPROD2";
                        if (true) break;

                    case 7:
                        state = 8;
                        parent._starter._tabla = "CAT_GUNAPROD3";
                        if (true) break;

                    case 8:
                        state = 9;
                        Common.LogImpl("465732617",parent._starter._tabla,0);
                        parent._clienteid = parent._subs._traecliente(ba);
                        parent._rutausuario = parent._subs._traeruta(ba);
                        // These updates always target CAT_GUNAPROD, whichever table was chosen
                        // above. They rewrite numeric type codes into names, so once no rows still
                        // hold "1", "2", "3" or "0", repeat visits change nothing.
                        parent._b4xpages._mainpage(ba)._skmt.ExecNonQuery2("UPDATE CAT_GUNAPROD SET CAT_GP_TIPOPROD = (?) WHERE CAT_GP_TIPOPROD = (?) ", Common.ArrayToList(new Object[]{(Object)("PRIORITARIO"),(Object)("1")}));
                        parent._b4xpages._mainpage(ba)._skmt.ExecNonQuery2("UPDATE CAT_GUNAPROD SET CAT_GP_TIPOPROD = (?) WHERE CAT_GP_TIPOPROD = (?) ", Common.ArrayToList(new Object[]{(Object)("ESTRATEGICO"),(Object)("2")}));
                        parent._b4xpages._mainpage(ba)._skmt.ExecNonQuery2("UPDATE CAT_GUNAPROD SET CAT_GP_TIPOPROD = (?) WHERE CAT_GP_TIPOPROD = (?) ", Common.ArrayToList(new Object[]{(Object)("COMPLEMENTARIO"),(Object)("3")}));
                        parent._b4xpages._mainpage(ba)._skmt.ExecNonQuery2("UPDATE CAT_GUNAPROD SET CAT_GP_TIPOPROD = (?) WHERE CAT_GP_TIPOPROD = (?) ", Common.ArrayToList(new Object[]{(Object)("CATALOGO REGULAR"),(Object)("0")}));
                        // This runs last, so rows classified PROMOS end up with type PROMOS even
                        // if an earlier update renamed their numeric code.
                        parent._b4xpages._mainpage(ba)._skmt.ExecNonQuery2("UPDATE CAT_GUNAPROD SET CAT_GP_TIPOPROD = (?) WHERE CAT_GP_CLASIF = (?) ", Common.ArrayToList(new Object[]{(Object)("PROMOS"),(Object)("PROMOS")}));
                        // Width is the root width plus 10 and height is 74% of the root,
                        // truncated. For a 1080x1920 root this gives 1090x1420.
                        parent._clv_prods_ll._getbase().SetLayoutAnimated((int) (0),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (130)),(int) (parent._root.getWidth()+10),(int) (parent._root.getHeight()*0.74));
                        // The list is told its new base size explicitly, because the animated
                        // layout call only moves the base view.
                        parent._clv_prods_ll._base_resize(parent._clv_prods_ll._getbase().getWidth(),parent._clv_prods_ll._getbase().getHeight());
                        if (true) break;

                    case 9:
                        state = 12;
                        if (parent._b4xpages._mainpage(ba)._bterminarclicked==parent.__c.True) { 
                            state = 11;
                        }if (true) break;

                    case 11:
                        state = 12;
                        parent._lv_catalogos.setVisible(parent.__c.True);
                        parent._lv_promos.setVisible(parent.__c.False);
                        parent._lv_tipo.setVisible(parent.__c.False);
                        parent._lv_subtipo.setVisible(parent.__c.False);
                        parent._clv_prods_ll._asview().setVisible(parent.__c.False);
                        // The flag is cleared after the catalog view is restored, so this reset
                        // happens once per click rather than on every appearance.
                        parent._b4xpages._mainpage(ba)._bterminarclicked = parent.__c.False;
                        if (true) break;

                    case 12:
                        state = 21;
                        // Only when _ya_entro is not "1" is the search box cleared and the page
                        // reset through the Sleep below. This method never sets the flag itself.
                        if (parent._ya_entro.equals("1")==parent.__c.False) { 
                            state = 14;
                        }if (true) break;

                    case 14:
                        state = 15;
                        if (true) break;

                    case 15:
                        state = 20;
                        if (parent._busca.getText().equals("")==parent.__c.False) { 
                            state = 17;
                        }if (true) break;

                    case 17:
                        state = 20;
                        parent._busca.setText(BA.ObjectToCharSequence(""));
                        if (true) break;

                    case 20:
                        state = 21;
                        parent._entro = "3";
                        parent._lv_catalogos.Clear();
                        // The Sleep returns control here. The routine resumes at state 56, which
                        // lays out the panel and then continues at 21.
                        Common.Sleep(ba,this,100);
                        this.state = 56;
                        return;

                    case 21:
                        state = 22;
                        _label1 = new anywheresoftware.b4a.objects.LabelWrapper();
                        _label1 = parent._lv_catalogos.getSingleLineLayout().Label;
                        _label1.setTextSize((float) (20));
                        _label1.setTextColor(parent.__c.Colors.White);
                        // An alpha of 58 out of 255 gives a white background about 23% opaque
                        // behind the white bold text.
                        _label1.setColor(parent.__c.Colors.ARGB((int) (58),(int) (255),(int) (255),(int) (255)));
                        _label1.setTypeface(parent.__c.Typeface.CreateNew(parent.__c.Typeface.DEFAULT_BOLD,parent.__c.Typeface.STYLE_BOLD));
                        parent._lv_catalogos.setWidth((int) (parent._root.getWidth()*.99));
                        parent._lv_catalogos.Clear();
                        parent._lv_catalogos.AddSingleLine(BA.ObjectToCharSequence("PORTAFOLIO"));
                        // The tables queried below come from _traetablaprods for the current mode,
                        // not from starter._tabla.
                        parent._c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), parent._b4xpages._mainpage(ba)._skmt.ExecQuery("select count(*) as hayPromos from "+parent.__c.SmartStringFormatter("",(Object)(parent._subs._traetablaprods(ba,parent._tipo_venta)))+" where CAT_GP_TIPO = 'PROMOS'"));
                        parent._c.setPosition((int) (0));
                        parent._c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), parent._b4xpages._mainpage(ba)._skmt.ExecQuery("SELECT CUENTA FROM CUENTAA"));
                        parent._c.setPosition((int) (0));
                        if (true) break;

                    case 22:
                        state = 44;
                        // The promotions lookup runs only when the first CUENTA row is neither "0"
                        // nor "1". Otherwise the list shows only PORTAFOLIO.
                        if (parent._c.GetString("CUENTA").equals("0")== false && parent._c.GetString("CUENTA").equals("1")==false) { 
                            state = 24;
                        }if (true) break;

                    case 24:
                        state = 25;
                        // Candidate promotions need a positive price and stock. They must also not
                        // already be in PEDIDO for the accounts listed in CUENTAA.
                        parent._c2 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), parent._b4xpages._mainpage(ba)._skmt.ExecQuery2("select CAT_GP_ID, CAT_GP_NOMBRE, CAT_GP_PRECIO, CAT_GP_ALMACEN, IFNULL(CAT_GP_IMG,0) AS CAT_GP_IMG from "+parent.__c.SmartStringFormatter("",(Object)(parent._subs._traetablaprods(ba,parent._tipo_venta)))+" where CAT_GP_PRECIO > 0 AND  CAT_GP_ALMACEN > 0 AND CAT_GP_TIPO = ? AND CAT_GP_SUBTIPO = ?  AND CAT_GP_ID NOT IN (SELECT PE_PROID FROM PEDIDO WHERE PE_CLIENTE IN (Select cuenta from cuentaa))",new String[]{"PROMOS","PROMOS"}));
                        Common.LogImpl("465732665","select CAT_GP_ID, CAT_GP_NOMBRE, CAT_GP_PRECIO, CAT_GP_ALMACEN, IFNULL(CAT_GP_IMG,0) AS CAT_GP_IMG from "+parent.__c.SmartStringFormatter("",(Object)(parent._subs._traetablaprods(ba,parent._tipo_venta)))+" where CAT_GP_PRECIO > 0 AND  CAT_GP_ALMACEN > 0 AND CAT_GP_TIPO = ? AND CAT_GP_SUBTIPO = ?  AND CAT_GP_ID NOT IN (SELECT PE_PROID FROM PEDIDO WHERE PE_CLIENTE IN (Select cuenta from cuentaa))",parent.__c.Colors.Cyan);
                        _haypromos = false;
                        if (true) break;

                    case 25:
                        state = 43;
                        if (parent._c2.getRowCount()>0) { 
                            state = 27;
                        }
                        else {
                            state = 42;
                        }if (true) break;

                    case 27:
                        state = 28;
                        Common.LogImpl("465732669","Esto es un conteo --->"+BA.NumberToString(parent._c2.getRowCount()),0);
                        if (true) break;

                    case 28:
                        state = 35;
                        step59 = 1;
                        // States 28, 57, 30 and 58 together form a loop over rows 0 to rowCount-1.
                        // State 57 tests the bound and state 58 advances _i.
                        limit59 = (int) (parent._c2.getRowCount()-1);
                        _i = (int) (0) ;
                        this.state = 57;
                        if (true) break;

                    case 30:
                        state = 31;
                        parent._c2.setPosition(_i);
                        Common.LogImpl("465732672","Esto es i----->"+BA.NumberToString(_i),0);
                        _tm = new anywheresoftware.b4a.objects.collections.Map();
                        _tm = parent._subs._procesapromocion(ba,parent._c2.GetString("CAT_GP_ID"),parent._clienteid);
                        if (true) break;

                    case 31:
                        state = 34;
                        // The loop does not stop at the first "ok". Every row is processed, and
                        // any "ok" makes _haypromos true.
                        if (_tm.Get((Object)("status")).equals((Object)("ok"))) { 
                            state = 33;
                        }if (true) break;

                    case 33:
                        state = 34;
                        _haypromos = parent.__c.True;
                        if (true) break;

                    case 34:
                        state = 58;
                        if (true) break;

                    case 35:
                        state = 40;
                        if (_haypromos==parent.__c.True) { 
                            state = 37;
                        }if (true) break;

                    case 37:
                        state = 40;
                        // PROMOCIONES is added at most once, after all rows have been checked.
                        parent._lv_catalogos.AddSingleLine(BA.ObjectToCharSequence("PROMOCIONES"));
                        if (true) break;

                    case 40:
                        state = 43;
                        if (true) break;

                    case 42:
                        state = 43;
                        Common.LogImpl("465732680","NO HAY PROMOS",0);
                        if (true) break;

                    case 43:
                        state = 44;
                        // Both the "has rows" and "no rows" branches lead here, so the cursor
                        // opened in state 24 is always closed.
                        parent._c2.Close();
                        if (true) break;

                    case 44:
                        state = 45;
                        // The routine resumes at state 59 after 100 ms, then goes on to state 45.
                        Common.Sleep(ba,this,100);
                        this.state = 59;
                        return;

                    case 59:
                        state = 45;
                        parent._l_total.setVisible(parent.__c.False);
                        parent._l_totprods.setVisible(parent.__c.False);
                        parent._l_total.setLeft(parent.__c.DipToCurrent((int) (5)));
                        parent._l_totprods.setWidth((int) (parent._root.getWidth()*.19));
                        // This overrides the left set two lines earlier. For a root width of 1000,
                        // the product-count label is 190 wide, so the total label starts at 210
                        // and is 250 wide.
                        parent._l_total.setLeft((int) (parent._l_totprods.getWidth()+20));
                        parent._l_total.setWidth((int) (parent._root.getWidth()*.25));
                        _m = new anywheresoftware.b4a.objects.collections.Map();
                        _m = parent._subs._traetotalesclienteactual(ba);
                        parent._prodspedidoactual = BA.ObjectToString(_m.Get((Object)("productos")));
                        parent._montopedidoactual = BA.ObjectToString(_m.Get((Object)("monto")));
                        parent._haypedido = parent._subs._haypedido(ba);
                        // The main page's product list is cleared unconditionally before the
                        // refill checks below.
                        parent._b4xpages._mainpage(ba)._productos._clv_prods_ll._clear();
                        if (true) break;

                    case 45:
                        state = 50;
                        // Either condition clears the list, which makes the size check below
                        // refill it.
                        if (parent._reiniciarlistaprods==parent.__c.True) { 
                            state = 47;
                        }else if(parent._haypedido==parent.__c.True) { 
                            state = 49;
                        }if (true) break;

                    case 47:
                        state = 50;
                        parent._clv_prods_ll._clear();
                        if (true) break;

                    case 49:
                        state = 50;
                        parent._clv_prods_ll._clear();
                        if (true) break;

                    case 50:
                        state = 55;
                        // The list is refilled only when empty. Passing a null result set leaves
                        // _llenaprodsll to run its own query.
                        if (parent._clv_prods_ll._getsize()==0) { 
                            state = 52;
                        }if (true) break;

                    case 52:
                        state = 55;
                        parent._llenaprodsll((anywheresoftware.b4a.sql.SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), (Cursor) anywheresoftware.b4a.keywords.Common.Null));
                        if (true) break;

                    case 55:
                        state = -1;
                        // After a refill or a revisit, the view always returns to the first item.
                        parent._clv_prods_ll._jumptoitem((int) (0));
                        parent._pclv._lblhint.SetTextSizeAnimated((int) (0),(float) (13));
                        parent._pclv._b4xseekbar1._color1 = parent.__c.Colors.DarkGray;
                        parent._pclv._b4xseekbar1._color2 = parent.__c.Colors.DarkGray;
                        parent._pclv._b4xseekbar1._thumbcolor = parent.__c.Colors.Red;
                        // The seek bar sits at 91% of the root width and takes the list's height,
                        // so it tracks the whole list.
                        parent._pclv._b4xseekbar1._mbase.setLeft((int) (parent._root.getWidth()*.91));
                        parent._pclv._b4xseekbar1._mbase.setHeight(parent._clv_prods_ll._asview().getHeight());
                        parent._pclv._pnloverlay.setHeight(parent._clv_prods_ll._asview().getHeight());
                        parent._pclv._b4xseekbar1._update();
                        if (true) break;

                    case 56:
                        state = 21;
                        parent._lfila.setText(BA.ObjectToCharSequence("PORTAFOLIO"));
                        parent._p_productos.setHeight((int) (parent._root.getHeight()*1));
                        parent._clv_prods_ll._asview().setVisible(parent.__c.False);
                        parent._lv_catalogos.setVisible(parent.__c.True);
                        parent._p_botonesventa.setVisible(parent.__c.False);
                        // The sales-button panel is placed 10 pixels above the bottom edge of the
                        // product list.
                        parent._p_botonesventa.setTop((int) (parent._clv_prods_ll._asview().getTop()+parent._clv_prods_ll._asview().getHeight()-10));
                        parent._lv_promos.setVisible(parent.__c.False);
                        if (true) break;

                    case 57:
                        state = 35;
                        if ((step59 > 0 && _i <= limit59) || (step59 < 0 && _i >= limit59)) this.state = 30;
                        if (true) break;

                    case 58:
                        state = 57;
                        _i = ((int)(0 + _i + step59)) ;
                        if (true) break;

                }
            }
        }
    }
}

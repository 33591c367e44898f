package zalravia.keymon.com.mx;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.sql.SQL;

/**
 * tamano, espacio and blanco hold the per-line layout state of the printed ticket and are reset
 * after each priced row. The labels supply the header text.
 */
public class c_cliente extends B4AClass.ImplB4AClass implements BA.SubDelegator{ 
    public Common __c = null;
    public SQL _skmt = null;
    public String _sdate = "";
    public String _stime = "";
    public int _tamano = 0;
    public String _usuario = "";
    public int _espacio = 0;
    public String _blanco = "";
    public escposprinter _printer1 = null;
    public SQL.CursorWrapper _c = null;
    public SQL.CursorWrapper _s = null;
    public LabelWrapper _la_cuenta = null;
    public LabelWrapper _la_nombre = null;
    public LabelWrapper _la_calle = null;
    public LabelWrapper _la_col = null;
    public LabelWrapper _l_entre1 = null;
    public LabelWrapper _l_entre2 = null;
    public SQL.CursorWrapper _s2 = null;
    public boolean _impresoraconectada = false;
    public starter _starter = null;
    public subs _subs = null;

/**
 * Resumable body of the ticket print. It connects to the printer, writes the header, order lines,
 * promos and totals, then disconnects.
 */
public static class ResumableSub_Impresion3 extends BA.ResumableSub {
    public ResumableSub_Impresion3(zalravia.keymon.com.mx.c_cliente parent) {
        this.parent = parent;
    }
    zalravia.keymon.com.mx.c_cliente parent;
    SQL.CursorWrapper _descpro = null;
    int _cont = 0;
    String _elinefeed = "";
    String _subtot = "";
    SQL.CursorWrapper _s3 = null;
    int _e = 0;
    int _i = 0;

    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        // Each case is one step of the sub. Sleep stores the state to resume at and returns; a
        // later call to resume continues from that state. State -1 ends the sub.
        while (true) {
            switch (state) {
                case -1:
                    return;

                case 0:
                    state = 1;
                    // Assumes usuarioa has at least one row; only the first user name is printed.
                    parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._skmt.ExecQuery("select USUARIO from usuarioa"));
                    parent._c.setPosition((int) (0));
                    parent._usuario = parent._c.GetString("USUARIO");
                    // DateTime's date format is shared, so this also changes how later Date calls
                    // format dates elsewhere in the app.
                    parent.__c.DateTime.setDateFormat("dd/MM/yyyy");
                    parent._sdate = parent.__c.DateTime.Date(parent.__c.DateTime.getNow());
                    parent._stime = parent.__c.DateTime.Time(parent.__c.DateTime.getNow());
                    parent._c.Close();
                    // Every printed line ends with CR LF.
                    _elinefeed = BA.ObjectToString(parent.__c.Chr((int) (13)))+BA.ObjectToString(parent.__c.Chr((int) (10)));
                    parent.__c.ProgressDialogShow(ba,BA.ObjectToCharSequence("Imprimiendo, un momento ..."));
                    // Whether state 3 or state 21 runs next depends on what _isconnected reports
                    // after this call.
                    parent._printer1._disconnect();
                    break;
                case 1:
                    //if
                    this.state = 38;
                    if (parent.__c.Not(parent._printer1._isconnected())) { 
                        this.state = 3;
                    }
                    else {
                        this.state = 21;
                    }if (true) break;

                case 3:
                    //C
                    this.state = 4;
                    parent._printer1._connect();
                    _cont = (int) (0);
                    break;
                case 4:
                    //do while: wait for the printer, reconnecting after some attempts
                    this.state = 19;
                    // This loop ends only through the counter. The flag is set once the count
                    // passes 15, after the sixteenth one-second wait, with one reconnect after the
                    // seventh. The connection state itself is never checked in this loop.
                    if (parent.__c.Not(parent._impresoraconectada)) { 
                        this.state = 6;
                    }if (true) break;

                case 6:
                    //C
                    this.state = 7;
                    // Sleep returns here. resume later continues at state 99, which counts the
                    // finished wait.
                    parent.__c.Sleep(ba,this,(int) (1000));
                    this.state = 99;
                    return;
                case 7:
                    //if
                    this.state = 12;
                    // The count is incremented in state 99 before this check, so this reconnect
                    // happens once, after the seventh wait.
                    if (_cont==7) { 
                        this.state = 9;
                    }if (true) break;

                case 9:
                    //C
                    this.state = 12;
                    parent._printer1._connect();
                    break;
                case 12:
                    //C
                    this.state = 13;
                    ;
                    break;
                case 13:
                    //if
                    this.state = 18;
                    if (_cont>15) { 
                        this.state = 15;
                    }if (true) break;

                case 15:
                    //C
                    this.state = 18;
                    parent._impresoraconectada = parent.__c.True;
                    break;
                case 18:
                    //C
                    this.state = 4;
                    ;
                    break;
                case 19:
                    //C
                    this.state = 38;
                    // A short pause after the wait loop ends, before any ticket text is written.
                    parent.__c.Sleep(ba,this,(int) (500));
                    this.state = 100;
                    return;
                case 21:
                    //C
                    this.state = 22;
                    parent._printer1._connect();
                    _cont = (int) (0);
                    break;
                case 22:
                    //do while: wait until the printer reports itself connected
                    this.state = 37;
                    // The loop ends only when the flag is set and the printer also reports
                    // connected. The flag needs more than four one-second waits, so this path
                    // waits at least five seconds.
                    if (parent.__c.Not(parent._impresoraconectada) || parent.__c.Not(parent._printer1._isconnected())) { 
                        this.state = 24;
                    }if (true) break;

                case 24:
                    //C
                    this.state = 25;
                    parent.__c.Sleep(ba,this,(int) (1000));
                    this.state = 101;
                    return;
                case 25:
                    //if
                    this.state = 30;
                    // This path reconnects only once, after the second wait.
                    if (_cont==2) { 
                        this.state = 27;
                    }if (true) break;

                case 27:
                    //C
                    this.state = 30;
                    parent._printer1._connect();
                    break;
                case 30:
                    //C
                    this.state = 31;
                    ;
                    break;
                case 31:
                    //if
                    this.state = 36;
                    if (_cont>4) { 
                        this.state = 33;
                    }if (true) break;

                case 33:
                    //C
                    this.state = 36;
                    parent._impresoraconectada = parent.__c.True;
                    break;
                case 36:
                    //C
                    this.state = 22;
                    ;
                    break;
                case 37:
                    //C
                    this.state = 38;
                    parent.__c.Sleep(ba,this,(int) (500));
                    this.state = 102;
                    return;
                case 38:
                    //C
                    this.state = 39;
                    parent._tamano = (int) (0);
                    parent._espacio = (int) (21);
                    parent._blanco = " ";
                    parent._printer1._writestring("RFC: XAXX-010101-000"+_elinefeed);
                    parent._printer1._writestring(parent._sdate+_elinefeed);
                    parent._printer1._writestring(parent._stime+_elinefeed);
                    parent._printer1._writestring("Vendedor:"+parent._usuario+_elinefeed);
                    // Header values are read from the labels at print time, so the ticket shows
                    // whatever the labels currently display.
                    parent._printer1._writestring("Tienda: "+parent._la_nombre.getText()+_elinefeed);
                    parent._printer1._writestring("ID.Cliente: "+parent._la_cuenta.getText()+_elinefeed);
                    parent._printer1._writestring("Calle: "+parent._la_calle.getText()+_elinefeed);
                    parent._printer1._writestring("Colonia: "+parent._la_col.getText()+_elinefeed);
                    parent._printer1._writestring("Entre calle1: "+parent._l_entre1.getText()+_elinefeed);
                    parent._printer1._writestring("Entre Calle2: "+parent._l_entre2.getText()+_elinefeed);
                    parent._printer1._writestring("-----------PREVENTA-----------"+_elinefeed);
                    // The L_ columns are SQL string lengths of the quantity, prices and totals,
                    // used only to compute padding. Rows are limited to the current warehouse and
                    // to the accounts in cuentaa.
                    parent._s = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._skmt.ExecQuery2("select PE_PRONOMBRE, PE_CANT, length(pe_cant) as L_CANT, PE_COSTOU, IFNULL(PE_RECALCULO,0) AS PE_RECALCULO, length(PE_COSTOU) as L_COSTOU, length(Ifnull(PE_RECALCULO,0)) as L_COSTOREC, PE_CANT * PE_COSTOU AS PE_COSTO_TOT, PE_CANT * IFNULL(PE_RECALCULO,0) AS  PE_COSTO_TOTREC, length(PE_CANT * PE_COSTOU) as L_COSTO_TOT, length(PE_CANT * IFNULL(PE_RECALCULO,0)) as L_COSTO_TOTREC, PE_PROID, PE_CEDIS, PE_RECCANT FROM PEDIDO WHERE PE_CEDIS = ? AND PE_CLIENTE IN (Select CUENTA from cuentaa) order by  PE_PROID",new String[]{parent._subs._traealmacen(ba)}));
                    break;
                case 39:
                    //if
                    this.state = 76;
                    // With no rows the section prints nothing, but state 76 still closes the
                    // cursor.
                    if (parent._s.getRowCount()>0) { 
                        this.state = 41;
                    }if (true) break;

                case 41:
                    //C
                    this.state = 42;
                    break;
                case 42:
                    //for
                    this.state = 75;
                    step50 = 1;
                    limit50 = (int) (parent._s.getRowCount()-1);
                    _i = (int) (0) ;
                    this.state = 103;
                    if (true) break;

                case 44:
                    //C
                    this.state = 45;
                    parent._s.setPosition(_i);
                    break;
                case 45:
                    //if
                    this.state = 74;
                    // Rows whose PE_CEDIS equals PE_PROID print only the product name, with no
                    // quantity or price line.
                    if (parent._s.GetString("PE_CEDIS").equals(parent._s.GetString("PE_PROID"))) { 
                        this.state = 47;
                    }
                    else {
                        this.state = 49;
                    }if (true) break;

                case 47:
                    //C
                    this.state = 74;
                    parent._printer1._writestring(parent._s.GetString("PE_PRONOMBRE")+_elinefeed);
                    break;
                case 49:
                    //C
                    this.state = 50;
                    break;
                case 50:
                    //if
                    this.state = 73;
                    // The query turns a null PE_RECALCULO into 0, so null and zero both take the
                    // list-price branch. The second and third tests are exact opposites, so every
                    // other row takes one of them.
                    if (parent._s.GetInt("PE_RECALCULO")==0) { 
                        this.state = 52;
                    }
                    else if (parent._s.GetInt("PE_CANT")==parent._s.GetInt("PE_RECCANT")) { 
                        this.state = 58;
                    }
                    else if (parent._s.GetInt("PE_CANT")!=parent._s.GetInt("PE_RECCANT")) { 
                        this.state = 64;
                    }if (true) break;

                case 52:
                    //C
                    this.state = 53;
                    parent._printer1._writestring(parent._s.GetString("PE_CANT")+" "+parent._s.GetString("PE_PRONOMBRE")+_elinefeed);
                    parent._tamano = (int) (parent._s.GetLong("L_CANT")+parent._tamano);
                    parent._tamano = (int) (parent._s.GetLong("L_COSTOU")+parent._tamano);
                    parent._tamano = (int) (parent._s.GetLong("L_COSTO_TOT")+parent._tamano);
                    // If the three lengths add up to more than 21, espacio goes negative. The
                    // padding loop then runs zero times and the line grows past 30 characters.
                    parent._espacio = (int) (parent._espacio-parent._tamano);
                    break;
                case 53:
                    //for
                    this.state = 56;
                    step61 = 1;
                    limit61 = (int) (parent._espacio-1);
                    _e = (int) (0) ;
                    this.state = 105;
                    if (true) break;

                case 55:
                    //C
                    this.state = 106;
                    parent._blanco = " "+parent._blanco;
                    break;
                case 56:
                    //C
                    this.state = 73;
                    parent._printer1._writestring(parent._blanco+parent._s.GetString("PE_CANT")+" X $"+parent._s.GetString("PE_COSTOU")+"   $"+parent._s.GetString("PE_COSTO_TOT")+_elinefeed+_elinefeed);
                    // tamano, espacio and blanco are shared fields that accumulate over a row.
                    // They must be reset to 0, 21 and one space before the next row is measured.
                    parent._tamano = (int) (0);
                    parent._espacio = (int) (21);
                    parent._blanco = " ";
                    break;
                case 58:
                    //C
                    this.state = 59;
                    // The whole quantity was recalculated. The entry shows the recalculated unit
                    // price and total, then the list price and the first matching discount.
                    parent._printer1._writestring(parent._s.GetString("PE_CANT")+" "+parent._s.GetString("PE_PRONOMBRE")+_elinefeed);
                    parent._tamano = (int) (parent._s.GetLong("L_CANT")+parent._tamano);
                    parent._tamano = (int) (parent._s.GetLong("L_COSTOREC")+parent._tamano);
                    parent._tamano = (int) (parent._s.GetLong("L_COSTO_TOTREC")+parent._tamano);
                    parent._espacio = (int) (parent._espacio-parent._tamano);
                    break;
                case 59:
                    //for
                    this.state = 62;
                    step74 = 1;
                    limit74 = (int) (parent._espacio-1);
                    _e = (int) (0) ;
                    this.state = 107;
                    if (true) break;

                case 61:
                    //C
                    this.state = 108;
                    parent._blanco = " "+parent._blanco;
                    break;
                case 62:
                    //C
                    this.state = 73;
                    _descpro = new SQL.CursorWrapper();
                    // Tier lists are comma separated, and wrapping both sides in commas matches
                    // whole entries only. Example: tier "A,B,C" becomes ",A,B,C," and type "B"
                    // becomes ",B,", which matches. Type "A" would not match a tier of "AB".
                    _descpro = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._starter._skmt.ExecQuery2("SELECT CAT_PD_RANGO, CAT_PD_DESCUENTO, CAT_PD_RANGO2 FROM CAT_PROMOS_DESCUENTOS WHERE CAT_PD_PRODUCTO IN (SELECT CAT_GP_ID FROM CAT_GUNAPROD WHERE CAT_GP_NOMBRE = ?) AND INSTR(',' || CAT_PD_TIER || ',' , ',' || ? || ',') > 0 ",new String[]{parent.__c.SmartStringFormatter("",parent._s.GetString("PE_PRONOMBRE")),parent.__c.SmartStringFormatter("",parent._subs._traetipocliente(ba))}));
                    // Only the first matching discount row is used. This assumes at least one row
                    // matches.
                    _descpro.setPosition((int) (0));
                    parent._printer1._writestring(parent._blanco+parent._s.GetString("PE_CANT")+" X $"+parent._s.GetString("PE_RECALCULO")+"   $"+parent._s.GetString("PE_COSTO_TOTREC")+_elinefeed+_elinefeed);
                    parent._printer1._writestring(parent._blanco+"PL $"+parent._s.GetString("PE_COSTOU")+" Desc.: "+BA.NumberToString(_descpro.GetDouble("CAT_PD_DESCUENTO"))+"%"+_elinefeed+_elinefeed);
                    parent._tamano = (int) (0);
                    parent._espacio = (int) (21);
                    parent._blanco = " ";
                    break;
                case 64:
                    //C
                    this.state = 65;
                    parent.__c.LogImpl("454001784",BA.NumberToString(parent._s.GetInt("PE_RECCANT")),0);
                    parent.__c.LogImpl("454001785",BA.NumberToString(parent._s.GetInt("PE_CANT")),0);
                    parent.__c.LogImpl("454001786","aqui",0);
                    // The quantities differ. The first entry shows the PE_RECCANT units at the
                    // recalculated price; the second shows the remaining PE_CANT minus PE_RECCANT
                    // units at list price.
                    parent._printer1._writestring(parent._s.GetString("PE_RECCANT")+" "+parent._s.GetString("PE_PRONOMBRE")+_elinefeed);
                    parent._tamano = (int) (parent._s.GetLong("L_CANT")+parent._tamano);
                    parent._tamano = (int) (parent._s.GetLong("L_COSTOREC")+parent._tamano);
                    parent._tamano = (int) (parent._s.GetLong("L_COSTO_TOTREC")+parent._tamano);
                    parent._espacio = (int) (parent._espacio-parent._tamano);
                    break;
                case 65:
                    //for
                    this.state = 68;
                    step93 = 1;
                    limit93 = (int) (parent._espacio-1);
                    _e = (int) (0) ;
                    this.state = 109;
                    if (true) break;

                case 67:
                    //C
                    this.state = 110;
                    parent._blanco = " "+parent._blanco;
                    break;
                case 68:
                    //C
                    this.state = 69;
                    _descpro = new SQL.CursorWrapper();
                    _descpro = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._starter._skmt.ExecQuery2("SELECT CAT_PD_RANGO, CAT_PD_DESCUENTO, CAT_PD_RANGO2 FROM CAT_PROMOS_DESCUENTOS WHERE CAT_PD_PRODUCTO IN (SELECT CAT_GP_ID FROM CAT_GUNAPROD WHERE CAT_GP_NOMBRE = ?) AND INSTR(',' || CAT_PD_TIER || ',' , ',' || ? || ',') > 0 ",new String[]{parent.__c.SmartStringFormatter("",parent._s.GetString("PE_PRONOMBRE")),parent.__c.SmartStringFormatter("",parent._subs._traetipocliente(ba))}));
                    _descpro.setPosition((int) (0));
                    // NumberFormat2 with exactly two fraction digits and no grouping, so 3 units
                    // at 12.5 print as 37.50.
                    parent._printer1._writestring(parent._blanco+parent._s.GetString("PE_RECCANT")+" X $"+parent._s.GetString("PE_RECALCULO")+"   $"+parent.__c.NumberFormat2(Double.parseDouble(parent._s.GetString("PE_RECCANT"))*Double.parseDouble(parent._s.GetString("PE_RECALCULO")),1,2,2,false)+_elinefeed+_elinefeed);
                    parent._printer1._writestring(parent._blanco+"PL $"+parent._s.GetString("PE_COSTOU")+" Desc.: "+BA.NumberToString(_descpro.GetDouble("CAT_PD_DESCUENTO"))+"%"+_elinefeed+_elinefeed);
                    // Remaining units at list price. Example: PE_CANT 5, PE_RECCANT 3 and
                    // PE_COSTOU 10 give 20.
                    _subtot = BA.NumberToString((Double.parseDouble(parent._s.GetString("PE_CANT"))-Double.parseDouble(parent._s.GetString("PE_RECCANT")))*Double.parseDouble(parent._s.GetString("PE_COSTOU")));
                    parent._tamano = (int) (parent._s.GetLong("L_CANT")+parent._tamano);
                    parent._tamano = (int) (parent._s.GetLong("L_COSTOREC")+parent._tamano);
                    parent._tamano = (int) (Double.parseDouble(_subtot)+parent._tamano);
                    parent._espacio = (int) (parent._espacio-parent._tamano);
                    break;
                case 69:
                    //for
                    this.state = 72;
                    step105 = 1;
                    limit105 = (int) (parent._espacio-1);
                    _e = (int) (0) ;
                    this.state = 111;
                    if (true) break;

                case 71:
                    //C
                    this.state = 112;
                    parent._blanco = " "+parent._blanco;
                    break;
                case 72:
                    //C
                    this.state = 73;
                    parent._printer1._writestring(BA.NumberToString(Double.parseDouble(parent._s.GetString("PE_CANT"))-Double.parseDouble(parent._s.GetString("PE_RECCANT")))+" "+parent._s.GetString("PE_PRONOMBRE")+_elinefeed);
                    parent._printer1._writestring(parent._blanco+BA.NumberToString(Double.parseDouble(parent._s.GetString("PE_CANT"))-Double.parseDouble(parent._s.GetString("PE_RECCANT")))+" X $"+parent._s.GetString("PE_COSTOU")+"   $"+parent.__c.NumberFormat2(Double.parseDouble(_subtot),1,2,2,false)+_elinefeed+_elinefeed);
                    parent._tamano = (int) (0);
                    parent._espacio = (int) (21);
                    parent._blanco = " ";
                    break;
                case 73:
                    //C
                    this.state = 74;
                    ;
                    break;
                case 74:
                    //C
                    this.state = 104;
                    ;
                    break;
                case 75:
                    //C
                    this.state = 76;
                    ;
                    break;
                case 76:
                    //C
                    this.state = 77;
                    parent._s.Close();
                    parent._printer1._writestring(" "+_elinefeed);
                    // Promo rows are those whose PE_CEDIS is longer than three characters,
                    // excluding PROMOS_COMP products. They end with a single line feed, unlike the
                    // double spacing of the order section.
                    parent._s = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._skmt.ExecQuery("select PE_PRONOMBRE, PE_CANT, length(pe_cant) as L_CANT, PE_COSTOU, length(PE_COSTOU) as L_COSTOU,PE_CANT * PE_COSTOU AS  PE_COSTO_TOT, length(PE_CANT * PE_COSTOU) as L_COSTO_TOT,PE_PROID, PE_CEDIS  FROM PEDIDO WHERE LENGTH(PE_CEDIS) > 3 AND PE_PROID NOT IN (SELECT CAT_PA_ID FROM PROMOS_COMP ) AND PE_CLIENTE IN (Select CUENTA from cuentaa)  order by  PE_CEDIS, PE_COSTOU"));
                    break;
                case 77:
                    //if
                    this.state = 94;
                    // The PROMOS heading is printed only when at least one promo row exists.
                    if (parent._s.getRowCount()>0) { 
                        this.state = 79;
                    };
                    break;
                case 79:
                    //C
                    this.state = 80;
                    parent._printer1._writestring("------------PROMOS------------"+_elinefeed);
                    break;
                case 80:
                    //for
                    this.state = 93;
                    step122 = 1;
                    limit122 = (int) (parent._s.getRowCount()-1);
                    _i = (int) (0) ;
                    this.state = 113;
                    if (true) break;

                case 82:
                    //C
                    this.state = 83;
                    parent._s.setPosition(_i);
                    break;
                case 83:
                    //if
                    this.state = 92;
                    if (parent._s.GetString("PE_CEDIS").equals(parent._s.GetString("PE_PROID"))) { 
                        this.state = 85;
                    }
                    else {
                        this.state = 87;
                    };
                    if (true) break;

                case 85:
                    //C
                    this.state = 92;
                    parent._printer1._writestring(parent._s.GetString("PE_PRONOMBRE")+_elinefeed);
                    break;
                case 87:
                    //C
                    this.state = 88;
                    parent._printer1._writestring(parent._s.GetString("PE_CANT")+" "+parent._s.GetString("PE_PRONOMBRE")+_elinefeed);
                    parent._tamano = (int) (parent._s.GetLong("L_CANT")+parent._tamano);
                    parent._tamano = (int) (parent._s.GetLong("L_COSTOU")+parent._tamano);
                    parent._tamano = (int) (parent._s.GetLong("L_COSTO_TOT")+parent._tamano);
                    parent._espacio = (int) (parent._espacio-parent._tamano);
                    break;
                case 88:
                    //for
                    this.state = 91;
                    step132 = 1;
                    limit132 = (int) (parent._espacio-1);
                    _e = (int) (0) ;
                    this.state = 115;
                    if (true) break;

                case 90:
                    //C
                    this.state = 116;
                    parent._blanco = " "+parent._blanco;
                    break;
                case 91:
                    //C
                    this.state = 92;
                    parent._printer1._writestring(parent._blanco+parent._s.GetString("PE_CANT")+" X $"+parent._s.GetString("PE_COSTOU")+"   $"+parent._s.GetString("PE_COSTO_TOT")+_elinefeed);
                    parent._tamano = (int) (0);
                    parent._espacio = (int) (21);
                    parent._blanco = " ";
                    break;
                case 92:
                    //C
                    this.state = 114;
                    ;
                    break;
                case 93:
                    //C
                    this.state = 94;
                    parent._printer1._writestring(" "+_elinefeed);
                    break;
                case 94:
                    //C
                    this.state = 95;
                    parent._s.Close();
                    // Unlike the item query, this total is not filtered by warehouse. It covers
                    // every PEDIDO row of the accounts in cuentaa.
                    parent._s = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._skmt.ExecQuery("select SUM(PE_COSTO_TOT) AS TOTAL FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa)"));
                    parent._s.setPosition((int) (0));
                    parent._printer1._writestring("Subtotal Preventa:   $"+parent._s.GetString("TOTAL")+_elinefeed);
                    // The article count leaves out products listed in PROMOS_COMP, just as the
                    // promo section does.
                    parent._c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._skmt.ExecQuery("select sum(PE_CANT) as PC_NOART from PEDIDO where PE_CLIENTE in (Select CUENTA from cuentaa) AND PE_PROID NOT IN (SELECT CAT_PA_ID FROM PROMOS_COMP )"));
                    parent._c.setPosition((int) (0));
                    parent._printer1._writestring("Total Articulos:   "+parent._c.GetString("PC_NOART")+_elinefeed);
                    parent._c.Close();
                    _s3 = new SQL.CursorWrapper();
                    _s3 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._skmt.ExecQuery("select IFNULL(SUM(PE_COSTO_TOT),0) AS TOTAL FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa) and IFNULL(PE_RECALCULO,0) = 0"));
                    _s3.setPosition((int) (0));
                    // IFNULL keeps both partial totals at 0 when no row matches, so the parse in
                    // the next check gets a number.
                    parent._s2 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._skmt.ExecQuery("select IFNULL(SUM(PE_RECALCULOTOT),0) AS TOTAL FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa) and IFNULL(PE_RECALCULO,0) <> 0"));
                    parent._s2.setPosition((int) (0));
                    break;
                case 95:
                    //if
                    this.state = 98;
                    // This is a text comparison. The left side always has exactly two decimals,
                    // while the right side is TOTAL as the cursor returns it. The discount line is
                    // printed only when the two differ.
                    if (!parent.__c.NumberFormat2(Double.parseDouble(_s3.GetString("TOTAL"))+Double.parseDouble(parent._s2.GetString("TOTAL")),0,2,2,false).equals(parent._s.GetString("TOTAL"))) { 
                        this.state = 97;
                    };
                    if (true) break;

                case 97:
                    //C
                    this.state = 98;
                    // The discount is the stored order total minus the promo-by-range total for
                    // the current client.
                    parent._printer1._writestring("Descuento:   $"+parent.__c.NumberFormat2(Double.parseDouble(parent._s.GetString("TOTAL"))-Double.parseDouble(parent._subs._calculatotalconpromoxrango(ba,parent._subs._traecliente(ba))),0,2,2,false)+_elinefeed);
                    break;
                case 98:
                    //C
                    this.state = -1;
                    parent._printer1._writestring("Total Preventa:   $"+parent.__c.NumberFormat2(Double.parseDouble(parent._subs._calculatotalconpromoxrango(ba,parent._subs._traecliente(ba))),0,2,2,false)+_elinefeed);
                    parent._printer1._writestring(" "+_elinefeed);
                    parent._printer1._writestring("------------------------------"+_elinefeed);
                    parent._printer1._writestring("ENTREGA EN :"+_elinefeed);
                    parent._printer1._writestring(parent._la_calle.getText()+_elinefeed);
                    parent._printer1._writestring("----ESTE TICKET NO ES UN -----"+_elinefeed);
                    parent._printer1._writestring("--COMPROBANTE FISCAL, SOLO ES-"+_elinefeed);
                    parent._printer1._writestring("--------INFORMATIVO-----------"+_elinefeed);
                    parent._printer1._writestring("------------------------------"+_elinefeed);
                    parent._printer1._writestring(" "+_elinefeed);
                    // Disconnecting and hiding the progress dialog happen only after this
                    // one-second pause, in state 117.
                    parent.__c.Sleep(ba,this,(int) (1000));
                    this.state = 117;
                    return;
                case 99:
                    //C
                    this.state = 7;
                    _cont = (int) (_cont+1);
                    break;
                case 100:
                    //C
                    this.state = 38;
                    // Clearing the flag makes the next print start with a full wait loop again.
                    parent._impresoraconectada = parent.__c.False;
                    break;
                case 101:
                    //C
                    this.state = 25;
                    _cont = (int) (_cont+1);
                    break;
                case 102:
                    //C
                    this.state = 38;
                    parent._impresoraconectada = parent.__c.False;
                    break;
                case 103:
                    //if
                    this.state = 75;
                    // With no rows, limit is -1 and the body never runs. The row count has already
                    // been checked in state 39.
                    if ((step50 > 0 && _i <= limit50) || (step50 < 0 && _i >= limit50)) { 
                        this.state = 44;
                    };
                    if (true) break;

                case 104:
                    //C
                    this.state = 103;
                    _i = ((int)(0 + _i + step50)) ;
                    if (true) break;

                case 105:
                    //if
                    this.state = 56;
                    // step is always 1, so only the first half of the test applies. A zero or
                    // negative espacio gives no iterations, and blanco keeps its single space.
                    if ((step61 > 0 && _e <= limit61) || (step61 < 0 && _e >= limit61)) { 
                        this.state = 55;
                    };
                    if (true) break;

                case 106:
                    //C
                    this.state = 105;
                    _e = ((int)(0 + _e + step61)) ;
                    if (true) break;

                case 107:
                    //if
                    this.state = 62;
                    if ((step74 > 0 && _e <= limit74) || (step74 < 0 && _e >= limit74)) { 
                        this.state = 61;
                    };
                    if (true) break;

                case 108:
                    //C
                    this.state = 107;
                    _e = ((int)(0 + _e + step74)) ;
                    if (true) break;

                case 109:
                    //if
                    this.state = 68;
                    if ((step93 > 0 && _e <= limit93) || (step93 < 0 && _e >= limit93)) { 
                        this.state = 67;
                    };
                    if (true) break;

                case 110:
                    //C
                    this.state = 109;
                    _e = ((int)(0 + _e + step93)) ;
                    if (true) break;

                case 111:
                    //if
                    this.state = 72;
                    if ((step105 > 0 && _e <= limit105) || (step105 < 0 && _e >= limit105)) { 
                        this.state = 71;
                    };
                    if (true) break;

                case 112:
                    //C
                    this.state = 111;
                    _e = ((int)(0 + _e + step105)) ;
                    if (true) break;

                case 113:
                    //if
                    this.state = 93;
                    if ((step122 > 0 && _i <= limit122) || (step122 < 0 && _i >= limit122)) { 
                        this.state = 82;
                    };
                    if (true) break;

                case 114:
                    //C
                    this.state = 113;
                    _i = ((int)(0 + _i + step122)) ;
                    if (true) break;

                case 115:
                    //if
                    this.state = 91;
                    if ((step132 > 0 && _e <= limit132) || (step132 < 0 && _e >= limit132)) { 
                        this.state = 90;
                    };
                    if (true) break;

                case 116:
                    //C
                    this.state = 115;
                    _e = ((int)(0 + _e + step132)) ;
                    if (true) break;

                case 117:
                    //C
                    this.state = -1;
                    parent._printer1._disconnect();
                    parent.__c.ProgressDialogHide();
                    ;
                    if (true) break;

            }
        }
    }
    int step50;
    int limit50;
    int step61;
    int limit61;
    int step74;
    int limit74;
    int step93;
    int limit93;
    int step105;
    int limit105;
    int step122;
    int limit122;
    int step132;
    int limit132;

}
public static class ResumableSub_Impresion4 extends BA.ResumableSub {
    public ResumableSub_Impresion4(zalravia.keymon.com.mx.c_cliente parent) {
        this.parent = parent;
    }
    zalravia.keymon.com.mx.c_cliente parent;
    int _cont = 0;
    String _elinefeed = "";
    int _e = 0;
    SQL.CursorWrapper _descpro = null;
    SQL.CursorWrapper _precioprom = null;
    int _i = 0;
    SQL.CursorWrapper _contadocredito = null;
    SQL.CursorWrapper _pedinow = null;
    String _subtot = "";
    SQL.CursorWrapper _pedifutu = null;
    int step58;
    int limit58;
    int step68;
    int limit68;
    int step81;
    int limit81;
    int step102;
    int limit102;
    int step114;
    int limit114;
    int step131;
    int limit131;
    int step140;
    int limit140;

}
}

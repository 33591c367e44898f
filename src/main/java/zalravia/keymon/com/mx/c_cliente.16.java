package zalravia.keymon.com.mx;

import android.graphics.Bitmap;
import android.widget.RadioButton;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

/**
 * Builds the ticket PDF for the client's "PREVENTA" order, records printer connection results and
 * stores survey answers from radio buttons.
 */
@SuppressWarnings("ALL")
public class c_cliente extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public SQL _skmt = null;
	public String _sdate = "";
	public String _stime = "";
	public int _tamano = 0;
	public int _espacio = 0;
	public String _blanco = "";
	public anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
	public anywheresoftware.b4a.sql.SQL.CursorWrapper _s = null;
	public anywheresoftware.b4a.objects.LabelWrapper _la_cuenta = null;
	public anywheresoftware.b4a.objects.LabelWrapper _la_nombre = null;
	public anywheresoftware.b4a.objects.LabelWrapper _la_calle = null;
	public anywheresoftware.b4a.objects.LabelWrapper _la_col = null;
	public anywheresoftware.b4a.objects.collections.Map _encuentasmapa = null;
	public boolean _impresoraconectada = false;
	public int _errorimpresora = 0;
	public String _archivoticketpdf = "";
public String  _pdfgenerar2() throws Exception{
_espacio = (int) (0);
// DateTime formats are shared by the whole app. They are set here for the header, and the end of
// this method leaves them as ddMMyyyy and HHmmss.
DateTime.setDateFormat("MM/dd/yyyy");
DateTime.setTimeFormat("HH:mm:ss");
_sdate = DateTime.Date(DateTime.getNow());
_stime = DateTime.Time(DateTime.getNow());
cpdf pdf = new cpdf();
pdf._initialize /* String */ (ba,"mm");
pdf._sproperty /* cpdf */ (pdf._propertyauthor /* String */ ,"Keymonsoft")._sproperty /* cpdf */ (pdf._propertytitle /* String */ ,"Ticket")._sproperty /* cpdf */ (pdf._propertykeywords /* String */ ,"B4X,PDF,Cross platform");
// These two cursors are only used to size the page
SQL.CursorWrapper preventaCursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery2("select PE_PRONOMBRE, PE_CANT, length(pe_cant) as L_CANT, PE_COSTOU, length(PE_COSTOU) as L_COSTOU,PE_CANT * PE_COSTOU AS "+" PE_COSTO_TOT, length(PE_CANT * PE_COSTOU) as L_COSTO_TOT,PE_PROID, PE_CEDIS "+" FROM PEDIDO WHERE PE_FOLIO = ? AND LENGTH(PE_CEDIS) < 4 AND PE_CLIENTE IN (Select CUENTA from cuentaa) "+" order by  PE_PROID",new String[]{"PREVENTA"}));
SQL.CursorWrapper promosCursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery2("select PE_PRONOMBRE, PE_CANT, length(pe_cant) as L_CANT, PE_COSTOU, length(PE_COSTOU) as L_COSTOU,PE_CANT * PE_COSTOU AS "+" PE_COSTO_TOT, length(PE_CANT * PE_COSTOU) as L_COSTO_TOT,PE_PROID, PE_CEDIS "+" FROM PEDIDO WHERE PE_FOLIO = ? AND LENGTH(PE_CEDIS) > 3  AND PE_CLIENTE IN (Select CUENTA from cuentaa)"+" order by  PE_CEDIS, PE_COSTOU",new String[]{"PREVENTA"}));
// Page height: header lines plus two lines per item, six units per line
double altura = (preventaCursor.getRowCount()*2+18+promosCursor.getRowCount()*2)*6+12;
pdf._pageadd /* int */ (300*-1,altura);
pdf._sfont /* cpdf */ (pdf._fonthelvetica /* String */ ,(int) (0),10,pdf._colorblack /* int */ );
pdf._outimage /* int */ (B4XViewWrapper.XUI.getDefaultFolder(),"guna-fondo.jpg",1,altura-45,45,0);
pdf._outtext /* int */ (1,altura-6,"GUNA");
pdf._outtext /* int */ (1,altura-12,_sdate+" "+_stime);
pdf._outtext /* int */ (1,altura-18,"Vendedor:"+subs._traeusuariodebd /* String */ (ba));
pdf._outtext /* int */ (1,altura-24,"Tienda: "+_la_nombre.getText());
pdf._outtext /* int */ (1,altura-30,"ID.Cliente: "+_la_cuenta.getText());
pdf._outtext /* int */ (1,altura-36,"Calle: "+_la_calle.getText());
pdf._outtext /* int */ (1,altura-42,"Colonia: "+_la_col.getText());
pdf._outtext /* int */ (1,altura-48," ");
pdf._outtext /* int */ (1,altura-54," ");
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery2("SELECT * FROM PEDIDO WHERE PE_FOLIO = ?",new String[]{"PREVENTA"}));
int linea = (int) (9);
// Item sections, totals and article count are printed only when the folio has at least one row.
// Otherwise only the header and footer appear.
if (_c.getRowCount()>0) { 
_s = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery2("select PE_PRONOMBRE, PE_CANT, length(pe_cant) as L_CANT, PE_COSTOU, length(PE_COSTOU) as L_COSTOU,PE_CANT * PE_COSTOU AS "+" PE_COSTO_TOT, length(PE_CANT * PE_COSTOU) as L_COSTO_TOT,PE_PROID, PE_CEDIS "+" FROM PEDIDO WHERE PE_FOLIO = ? AND LENGTH(PE_CEDIS) < 4 AND PE_CLIENTE IN (Select CUENTA from cuentaa) "+" order by  PE_PROID",new String[]{"PREVENTA"}));
if (_s.getRowCount()>0) { 
pdf._outtext /* int */ (1,altura-60,"------------------------------------PREVENTA-----------------------------------------");
pdf._outtext /* int */ (1,altura-66,"Cant.                                    Precio                                    Importe");
pdf._outtext /* int */ (1,altura-72,"-----------------------------------------------------------------------------------------");
linea = (int) (12);
{
final int lastRow = (int) (_s.getRowCount()-1);
for (int i = 0; i <= lastRow; i++) {
_s.setPosition(i);
// A row whose PE_CEDIS equals PE_PROID prints only its name, as a heading line. Any other row
// prints its name in 7-point type, then quantity, price and amount in 10-point type on the next
// line.
if (_s.GetString("PE_CEDIS").equals(_s.GetString("PE_PROID"))) { 
linea = (int) (linea+1);
pdf._outtext /* int */ (1,altura-(linea*6),_s.GetString("PE_PRONOMBRE"));
 }else {
pdf._sfont /* cpdf */ (pdf._fonthelvetica /* String */ ,(int) (0),7,pdf._colorblack /* int */ );
linea = (int) (linea+1);
pdf._outtext /* int */ (1,altura-(linea*6),_s.GetString("PE_PRONOMBRE"));
// Widths are the SQL length() of each value's text, so they count characters, not printed width.
_tamano = (int) (_s.GetLong("L_CANT")+_s.GetLong("L_COSTOU")+_s.GetLong("L_COSTO_TOT"));
_espacio = (int) (92);
_blanco = " ";
// Spread the free width of the line evenly between the three columns
_espacio = (int) (_espacio-_tamano);
// The result is truncated toward zero. For example, lengths 1 + 5 + 6 = 12 give (92 - 12) / 2 =
// 40, so _blanco holds 41 spaces, used for both gaps. A total of 91 or more leaves a single space.
_espacio = (int) (_espacio/(double)2);
{
final int lastBlank = (int) (_espacio-1);
for (int x = 0; x <= lastBlank; x++) {
_blanco = " "+_blanco;
 }
};
// The font goes back to 10 point after every item, so the next heading line is not printed small.
pdf._sfont /* cpdf */ (pdf._fonthelvetica /* String */ ,(int) (0),10,pdf._colorblack /* int */ );
linea = (int) (linea+1);
pdf._outtext /* int */ (1,altura-(linea*6),_s.GetString("PE_CANT")+_blanco+_s.GetString("PE_COSTOU")+_blanco+_s.GetString("PE_COSTO_TOT"));
 }
}
};
pdf._outtext /* int */ (1,54," ");
 };
_s.Close();
// This query matches the promosCursor query used to size the page, so the promo row count and the
// height stay in step.
_s = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery2("select PE_PRONOMBRE, PE_CANT, length(pe_cant) as L_CANT, PE_COSTOU, length(PE_COSTOU) as L_COSTOU,PE_CANT * PE_COSTOU AS "+" PE_COSTO_TOT, length(PE_CANT * PE_COSTOU) as L_COSTO_TOT,PE_PROID, PE_CEDIS "+" FROM PEDIDO WHERE PE_FOLIO = ? AND LENGTH(PE_CEDIS) > 3  AND PE_CLIENTE IN (Select CUENTA from cuentaa)"+" order by  PE_CEDIS, PE_COSTOU",new String[]{"PREVENTA"}));
if (_s.getRowCount()>0) { 
linea = (int) (linea+1);
pdf._outtext /* int */ (1,altura-(linea*6),"--------------------------PROMOS PREVENTA-------------------------------------");
linea = (int) (linea+1);
pdf._outtext /* int */ (1,altura-(linea*6),"Cant.                                   Precio                                    Importe");
linea = (int) (linea+1);
pdf._outtext /* int */ (1,altura-(linea*6),"-----------------------------------------------------------------------------------------");
{
final int lastRow = (int) (_s.getRowCount()-1);
for (int i = 0; i <= lastRow; i++) {
_s.setPosition(i);
if (_s.GetString("PE_CEDIS").equals(_s.GetString("PE_PROID"))) { 
linea = (int) (linea+1);
pdf._outtext /* int */ (1,altura-(linea*6),_s.GetString("PE_PRONOMBRE"));
 }else {
pdf._sfont /* cpdf */ (pdf._fonthelvetica /* String */ ,(int) (0),7,pdf._colorblack /* int */ );
linea = (int) (linea+1);
pdf._outtext /* int */ (1,altura-(linea*6),_s.GetString("PE_PRONOMBRE"));
anywheresoftware.b4a.keywords.Common.LogImpl("462128231",BA.NumberToString(_s.GetLong("L_CANT")),Colors.Magenta);
anywheresoftware.b4a.keywords.Common.LogImpl("462128232",BA.NumberToString(_s.GetLong("L_COSTOU")),Colors.Magenta);
anywheresoftware.b4a.keywords.Common.LogImpl("462128233",BA.NumberToString(_s.GetLong("L_COSTO_TOT")),Colors.Magenta);
_tamano = (int) (_s.GetLong("L_CANT")+_s.GetLong("L_COSTOU")+_s.GetLong("L_COSTO_TOT"));
_espacio = (int) (92);
_blanco = " ";
// Spread the free width of the line evenly between the three columns
_espacio = (int) (_espacio-_tamano);
_espacio = (int) (_espacio/(double)2);
{
final int lastBlank = (int) (_espacio-1);
for (int x = 0; x <= lastBlank; x++) {
_blanco = " "+_blanco;
 }
};
pdf._sfont /* cpdf */ (pdf._fonthelvetica /* String */ ,(int) (0),10,pdf._colorblack /* int */ );
linea = (int) (linea+1);
pdf._outtext /* int */ (1,altura-(linea*6),_s.GetString("PE_CANT")+_blanco+_s.GetString("PE_COSTOU")+_blanco+_s.GetString("PE_COSTO_TOT"));
 };
 }
};
 };
_s.Close();
linea = (int) (linea+1);
pdf._outtext /* int */ (1,altura-(linea*6)," ");
linea = (int) (linea+1);
pdf._outtext /* int */ (1,altura-(linea*6),"-----------------------------------------------------------------------------------------");
// PE_FOLIO is always bound to "PREVENTA" here, as in every query in this method.
_s = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery2("select SUM(PE_COSTO_TOT) AS TOTAL FROM PEDIDO WHERE PE_CLIENTE IN (Select CUENTA from cuentaa) AND PE_FOLIO = ?",new String[]{"PREVENTA"}));
_s.setPosition((int) (0));
linea = (int) (linea+1);
pdf._outtext /* int */ (1,altura-(linea*6),"Descuento:   $"+BA.NumberToString(150));
linea = (int) (linea+1);
// The 150 discount is fixed and subtracted from the summed total. For example, a sum of 1000
// prints 850.
pdf._outtext /* int */ (1,altura-(linea*6),"Total preventa:   $"+BA.NumberToString(Double.parseDouble(_s.GetString("TOTAL"))-150.0));
_s.Close();
// Quantities of products whose ID appears in PROMOS_COMP are left out of the article count.
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _skmt.ExecQuery2("select sum(PE_CANT) as PC_NOART from PEDIDO where PE_CLIENTE in (Select CUENTA from cuentaa) AND PE_PROID NOT IN (SELECT CAT_PA_ID FROM PROMOS_COMP ) AND PE_FOLIO = ?",new String[]{"PREVENTA"}));
_c.setPosition((int) (0));
linea = (int) (linea+1);
pdf._outtext /* int */ (1,altura-(linea*6),"Total articulos preventa:   "+_c.GetString("PC_NOART"));
_c.Close();
 };
linea = (int) (linea+1);
pdf._outtext /* int */ (1,altura - (linea*6),"-----------------------------------------------------------------------------------------");
linea = (int) (linea+1);
pdf._outtext /* int */ (1,altura-(linea*6),"--------------------------ESTE TICKET NO ES UN ---------------------------");
linea = (int) (linea+1);
pdf._outtext /* int */ (1,altura-(linea*6),"-------------------COMPROBANTE FISCAL, SOLO ES--------------------");
linea = (int) (linea+1);
pdf._outtext /* int */ (1,altura-(linea*6),"---------------------------------INFORMATIVO-----------------------------------");
linea = (int) (linea+1);
pdf._outtext /* int */ (1,altura-(linea*6),"-----------------------------------------------------------------------------------------");
linea = (int) (linea+1);
pdf._outtext /* int */ (1,altura-(linea*6)," ");
linea = (int) (linea+1);
pdf._outtext /* int */ (1,altura-(linea*6)," ");
linea = (int) (linea+1);
pdf._outtext /* int */ (1,altura-(linea*6)," ");
linea = (int) (linea+1);
pdf._outtext /* int */ (1,altura - (linea*6)," ");
pdf._outtext /* int */ (1,altura - (linea*6),"-----------------------------------------------------------------------------------------");
// Date and time without separators form the PDF file name
DateTime.setDateFormat("ddMMyyyy");
DateTime.setTimeFormat("HHmmss");
_sdate = DateTime.Date(DateTime.getNow());
_stime = DateTime.Time(DateTime.getNow());
// The name has second resolution, so two tickets created within the same second get the same file
// name.
_archivoticketpdf = _sdate+_stime+".pdf";
_savepdf(pdf,_archivoticketpdf,pdf._compressalways /* int */ );
return "";
}
public String  _printer_connected(boolean _success) throws Exception{
if (!_success) { 
// The dialog blocks until answered. Only "Reprint" starts the printer again, and "Cancel" leaves
// it as is.
int _result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(""),BA.ObjectToCharSequence("Printer Error"),"Reprint","Cancel","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),ba);
if (_result==DialogResponse.POSITIVE) { 
_startprinter();
 };
 };
return "";
}
public String  _printer1_connected(boolean _success) throws Exception{
if (_success) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Impresora conectada"),false);
// Remember the printer's MAC address for the next connection
starter._skmt.ExecNonQuery2("delete from CAT_VARIABLES where CAT_VA_DESCRIPCION = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("MACIMP")}));
starter._skmt.ExecNonQuery2("INSERT INTO CAT_VARIABLES(CAT_VA_DESCRIPCION, CAT_VA_VALOR) VALUES (?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("MACIMP"),starter._mac_impresora}));
_impresoraconectada = true;
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("454198284","Error conectando la impresora",Colors.Red);
_errorimpresora = (int) (_errorimpresora+1);
// After repeated failures forget the stored printer address
if (_errorimpresora>1) { 
// The count resets on every second failure. The MACIMP row in CAT_VARIABLES stays; only the
// in-memory address becomes "0".
starter._mac_impresora = BA.NumberToString(0);
_errorimpresora = (int) (0);
 };
 };
return "";
}
public String  _printer1_error() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("454263809","error printer",0);
return "";
}
public String  _radiobutton1_checkedchange(boolean _checked) throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _raobsender = (anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton) anywheresoftware.b4a.keywords.Common.Sender(ba));
// _checked is not read, so the sender's text is written whenever the button changes state, whether
// it was checked or unchecked. A later change overwrites the earlier answer under the same key.
_encuentasmapa.Put((Object)("P3"),(Object)(_raobsender.getText()));
anywheresoftware.b4a.keywords.Common.LogImpl("455574530",BA.ObjectToString(_encuentasmapa),0);
return "";
}
public String  _radiobutton10_checkedchange(boolean _checked) throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _raobsender = (anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton) anywheresoftware.b4a.keywords.Common.Sender(ba));
// Radio buttons 10 through 14 all write P5, so P5 holds the text of whichever of them changed
// last.
_encuentasmapa.Put((Object)("P5"),(Object)(_raobsender.getText()));
anywheresoftware.b4a.keywords.Common.LogImpl("456164354",BA.ObjectToString(_encuentasmapa),0);
return "";
}
public String  _radiobutton11_checkedchange(boolean _checked) throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _raobsender = (anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton) anywheresoftware.b4a.keywords.Common.Sender(ba));
_encuentasmapa.Put((Object)("P5"),(Object)(_raobsender.getText()));
anywheresoftware.b4a.keywords.Common.LogImpl("456229890",BA.ObjectToString(_encuentasmapa),0);
return "";
}
public String  _radiobutton12_checkedchange(boolean _checked) throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _raobsender = (anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton) anywheresoftware.b4a.keywords.Common.Sender(ba));
_encuentasmapa.Put((Object)("P5"),(Object)(_raobsender.getText()));
anywheresoftware.b4a.keywords.Common.LogImpl("456295426",BA.ObjectToString(_encuentasmapa),0);
return "";
}
public String  _radiobutton13_checkedchange(boolean _checked) throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _raobsender = (anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton) anywheresoftware.b4a.keywords.Common.Sender(ba));
_encuentasmapa.Put((Object)("P5"),(Object)(_raobsender.getText()));
anywheresoftware.b4a.keywords.Common.LogImpl("456360962",BA.ObjectToString(_encuentasmapa),0);
return "";
}
public String  _radiobutton14_checkedchange(boolean _checked) throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _raobsender = (anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton) anywheresoftware.b4a.keywords.Common.Sender(ba));
_encuentasmapa.Put((Object)("P5"),(Object)(_raobsender.getText()));
anywheresoftware.b4a.keywords.Common.LogImpl("456426498",BA.ObjectToString(_encuentasmapa),0);
return "";
}
}

package zalravia.keymon.com.mx;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class c_cliente extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    @SuppressWarnings("WeakerAccess")
    public static class ResumableSub_Cuestionario extends BA.ResumableSub {
        public ResumableSub_Cuestionario(c_cliente parent) {
            this.parent = parent;

        }
        int limit29;
        int limit35;
        int step29;
        int step35;
        c_cliente parent;
        boolean _logger = false;
        String _fecha = "";
        int _cuantos2 = 0;
        @SuppressWarnings("unused")
        anywheresoftware.b4a.sql.SQL.CursorWrapper _enc = null;
        List _listapreguntas = null;
        int _j = 0;
        int _i = 0;
        String _btop = "";
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_cliente = null;
public zalravia.keymon.com.mx.c_cuestionario _cuest = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv_encuesta = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_pregunta1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_encuesta = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_camara = null;
public zalravia.keymon.com.mx.c_bitacora _bitacora = null;
public zalravia.keymon.com.mx.starter _starter = null;
public zalravia.keymon.com.mx.subs _subs = null;
public zalravia.keymon.com.mx.b4xpages _b4xpages = null;
/**
 * Handles a close request for this page. The result is always False, so the page is never closed
 * here and each press backs out only one level.
 */
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(zalravia.keymon.com.mx.c_cliente parent) {
this.parent = parent;
}
zalravia.keymon.com.mx.c_cliente parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

            case 0:
//cuest.encuestainiciada = False
this.state = 1;
// The survey is marked not started before any check, so even a blocked close (open visit, pending
// order) still clears it.
parent._cuest._encuestainiciada = parent.__c.False;
//cuest.ocultpanelpregunta
parent._cuest._ocultpanelpregunta /*String*/ ();
break;

case 1:
//pick the branch; every branch ends in state 16, which returns False
this.state = 16;
// Order matters: an open visit or an unsaved order blocks leaving before any panel is hidden. The
// label match is exact and case-sensitive.
if (parent._bitacora._p_transparenteiniciofin2.getVisible() /*boolean*/ 
        && parent._bitacora._b_inicio_fin_venta2.getText().equals("TERMINAR VISITA")) { 
this.state = 3;
}else if(parent._subs._haypedido /*boolean*/ (ba)) { 
this.state = 5;
}else if(parent._p_encuesta.getVisible() /*boolean*/ ) { 
this.state = 7;
}else if(parent._p_camara.getVisible() /*boolean*/ ) { 
// The camera panel stays visible; this branch only refuses the close.
this.state = 9;
}else if(parent._p_pregunta1.getVisible() /*boolean*/ ) { 
this.state = 11;
}else if(parent._sv_encuesta.getVisible() /*boolean*/ ) { 
this.state = 13;
}else {
// Nothing is open on this page, so leave the customer and show the Clientes page.
this.state = 15;
}
break;

case 3:
//visit still open: ask the user to end it first
this.state = 16;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Por favor presione el botón de TERMINAR VISITA"),parent.__c.True);
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 5:
//pending order: ask the user to save it first
this.state = 16;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Por favor presione el botón de GUARDAR"),parent.__c.True);
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 7:
//p_encuesta.Visible = False
this.state = 16;
parent._p_encuesta.setVisible(parent.__c.False);
break;

case 9:
//Return False
this.state = 16;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 11:
//p_pregunta1.Visible = False
this.state = 16;
parent._p_pregunta1.setVisible(parent.__c.False);
break;

case 13:
//back from the survey to the customer panel
this.state = 16;
parent._sv_encuesta.setVisible(parent.__c.False);
parent._p_cliente.setVisible(parent.__c.True);
break;

case 15:
//starter.encliente = False
this.state = 16;
parent._starter._encliente /*boolean*/  = parent.__c.False;
//b4xpages.ShowPage("Clientes")
parent._b4xpages._showpage /*String*/ (ba,"Clientes");
break;

case 16:
//Return False
this.state = -1;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

            }
        }
    }
}
}

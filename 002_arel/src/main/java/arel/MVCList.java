package arel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class MVCList extends JPanel implements AppConfig, Marker2, CallCountListener
{
  //------------------------------elements panelu----------------------------
  private JToggleButton btnAllCalls = null;                  //przycisk wyświetlający historię wszystkich połączeń
  private JToggleButton btnIncomingCalls = null;           //przycisk wyświetlający historię połączeń przychodzących do MPP
  private JToggleButton btnOutgoingCalls = null;           //przycisk wyświetlający historię połączeń wychodzących z MPP
  private JToggleButton btnMissedCalls = null;             //przycisk wyświetlający historię połączeń nieodebranych w MPP

  //----------------------------referencje do obiektów---------------------------------------------
  private LanguageManager langAppServer = null;               //tłumaczenie stringów

  //----------------------------ikonki przycisków------------------------------------------------------------
  private static ImageIcon imgAllCalls = null;                  //ikonka przycisku reprezentująca wszystkie połączenia
  private static ImageIcon imgIncomingCalls = null;           //ikonka przycisku reprezentująca połączenia przychodzące do aktualnego mpp
  private static ImageIcon imgOutgoingCalls = null;           //ikonka przycisku reprezentująca połączenia wychodzące z aktualnego mpp
  private static ImageIcon imgMissedCalls = null;             //ikonka przycisku reprezentująca połączenia nie odebrane do aktualnego mpp

  //-----------------------------------tablica stringów-------------------------------------------------------
  private String strAllCalls = null;
  private String strIncomingCalls = null;
  private String strOutgoingCalls = null;
  private String strMissedCalls = null;

  //---------------------------------ilość połączeń---------------------------------------
  private int numAllCalls = 0;
  private int numIncomingCalls = 0;
  private int numOutgoingCalls = 0;
  private int numMissedCalls = 0;

  //----------------------------------listener zmiany typu wyświetlanych połączeń-----------------------------------
  private CallTypeListener mvcTypeListener = null;          //zmienna sprawdzająca, czy listener jest ustawiony

  //----------------------------------referencja do kontener-----------------------------------------------------------
  private ManageCallsHistory mManageCallsHistory = null; //referencja do kontenera historii połączeń

  //------------------------------------rozmiar panelu----------------------------------------------
  private final Dimension manageCallsListSize = new Dimension(185,415); //rozmiar panelu zawierającego przyciski listy
  private boolean isToolTipShown = false; //czy ma wywietlać tool tipa ? wartość false - oznacza że nie pojawi się
  //-------------------------------------konstruktor--------------------------------------------------------------

  public MVCList(ManageCallsHistory mManageCallsHistory)
  {
    try
    {
      this.mManageCallsHistory = mManageCallsHistory;
      langAppServer =  ManageCallsHistory.getLangAppServer();
      init();
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }

  //-------------------------------------Metoda inicjalizująca panel z przyciskami listy-----------------------
  private void init()
  {
    try
    {
      //-------------------------------------ustawienie layoutu-----------------------------
      setLayout(null);
      setUI(new PanelBorderUI(this));

      setPreferredSize(manageCallsListSize);
      setSize(manageCallsListSize);
      //----------------------------------utworzenie instancji obiektu<ButtonGroup> ustawiającego zaznaczenie tylko jednego przycisku-----------------------
      ButtonGroup buttonsGroup = new ButtonGroup();

      //----------------------------------utworzenie przycisku wyświetlającego historie wszystkich polaczen--------------------------------------
      btnAllCalls = new JToggleButton(strings[4],imgAllCalls);
      btnAllCalls.setUI(new ToolbarButtonUI(btnAllCalls));
      btnAllCalls.addActionListener(new ListTypeContentAction(this));
      buttonsGroup.add(btnAllCalls);

      //---------------------------------utworzenie przycisku wyświetlającego historie polaczen przychodzacych do aktualnie wybranego mpp
      btnIncomingCalls = new JToggleButton(strings[2],imgIncomingCalls);
      btnIncomingCalls.setUI(new ToolbarButtonUI(btnIncomingCalls));
      btnIncomingCalls.addActionListener(new ContentTypeListener(this));
      buttonsGroup.add(btnIncomingCalls);

      //-------------------------------utworzenie przycisku wyświetlającego histroię połączeń wychodzących z aktualnie wybranego mpp
      btnOutgoingCalls = new JToggleButton(strings[1],imgOutgoingCalls);
      btnOutgoingCalls.setUI(new ToolbarButtonUI(btnOutgoingCalls));
      btnOutgoingCalls.addActionListener(new ContentTypeListener2(this));
      buttonsGroup.add(btnOutgoingCalls);

      //-------------------------------------utworzenie przycisku wyświatlającego połączenia nie odebrane w MPP
      btnMissedCalls = new JToggleButton(strings[3],imgMissedCalls);
      btnMissedCalls.setUI(new ToolbarButtonUI(btnMissedCalls));
      btnMissedCalls.addActionListener(new SendCallListener(this));
      buttonsGroup.add(btnMissedCalls);

      //-------------------------------------------dodanie przycisków do panelu------------------------------
      this.add(btnAllCalls);
      this.add(btnIncomingCalls);
      this.add(btnOutgoingCalls);
      this.add(btnMissedCalls);
      setButtonsText();
      btnAllCalls.setSelected(true);
      setTypeContentCalls((short) 0);//ustawienie typu: wszystkie połączenia

    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }

  //------------------------------------Metoda ustawijąca MVCTypeListener--------------------------------
  public void setMVCTypeListener(CallTypeListener mvcTypeListener)
  {
    this.mvcTypeListener = mvcTypeListener;
  }

  //---------------------------metoda ustawiającą liczbę połączeń wychodzących z aktualnie wybranego MPP-------------------------
  public void setNumOutgoingCalls(int numOutgoingCalls)
  {
    try
    {
      this.numOutgoingCalls = numOutgoingCalls; //przypisanie ilości połączeń wychodzących
      numAllCalls = numOutgoingCalls+numIncomingCalls+numMissedCalls;
      if(numOutgoingCalls == 0)
      {
        btnOutgoingCalls.setText(strOutgoingCalls);
      }
      else
      {
        btnOutgoingCalls.setText(strOutgoingCalls+strings[0]+numOutgoingCalls+"");
      }
      if(numAllCalls == 0)
      {
        btnAllCalls.setText(strAllCalls);
      }
      else
      {
        btnAllCalls.setText(strAllCalls+strings[0]+numAllCalls+"");
      }
      if(isToolTipShown)
      {
        btnAllCalls.setToolTipText(btnAllCalls.getText());
        btnOutgoingCalls.setToolTipText(btnOutgoingCalls.getText());
      }
      else
      {
        btnAllCalls.setToolTipText(null);
        btnOutgoingCalls.setToolTipText(null);
      }
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }
  //------------------metoda odpowiedzialna za ustawienie liczby połączeń przychodzących do aktualnie wybranego MPP-----------------------------------------
  public void setNumIncomingCalls(int numIncomingCalls)
  {
    try
    {
      this.numIncomingCalls = numIncomingCalls; //przypisanie ilości połączeń przychodzących
      numAllCalls = numOutgoingCalls+numIncomingCalls+numMissedCalls;

      if(numIncomingCalls == 0)
      {
        btnIncomingCalls.setText(strIncomingCalls);
      }
      else
      {
        btnIncomingCalls.setText(strIncomingCalls+strings[0]+numIncomingCalls+"");
      }
      if(numAllCalls == 0)
      {
        btnAllCalls.setText(strAllCalls);
      }
      else
      {
        btnAllCalls.setText(strAllCalls+strings[0]+numAllCalls+"");
      }
      if(isToolTipShown)
      {
        btnAllCalls.setToolTipText(btnAllCalls.getText());
        btnIncomingCalls.setToolTipText(btnIncomingCalls.getText());
      }
      else
      {
        btnAllCalls.setToolTipText(null);
        btnIncomingCalls.setToolTipText(null);
      }
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }

  }
  //----------------------------metoda odpowiedzialna za ustawienie liczby połączeń nieodebranych w MPP-------------------
  public void setNumMissedCalls(int numMissedCalls)
  {
    try
    {
      this.numMissedCalls = numMissedCalls; //przypisanie ilości połączeń nieodebranych
      numAllCalls = numOutgoingCalls+numIncomingCalls+numMissedCalls;
      if(numMissedCalls == 0)
      {
        btnMissedCalls.setText(strMissedCalls);
      }
      else
      {
        btnMissedCalls.setText(strMissedCalls+strings[0]+numMissedCalls+"");
      }
      if(numAllCalls == 0)
      {
        btnAllCalls.setText(strAllCalls);
      }
      else
      {
        btnAllCalls.setText(strAllCalls+strings[0]+numAllCalls+"");
      }
      if(isToolTipShown)
      {
        btnAllCalls.setToolTipText(btnAllCalls.getText());
        btnMissedCalls.setToolTipText(btnMissedCalls.getText());
      }
      else
      {
        btnAllCalls.setToolTipText(null);
        btnMissedCalls.setToolTipText(null);
      }
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }

  }
  //--------------------metoda ustawiająca teksty i tooltipy przycisków wyświetlających typy połączeń----------------
  private void setButtonsText()
  {
    try
    {
      isToolTipShown = false;
      FontMetrics fm = btnAllCalls.getFontMetrics(btnAllCalls.getFont());
      int buttonsWidth = btnAllCalls.getWidth()-40;

      //-------------------------------ustawienie przycisku wyświetlającego historie wszystkich połączeń---------------------------------------
      strAllCalls = langAppServer.translate(strings[6], this.getApplicationKey());  //tłumaczenie stringa
      if(strAllCalls != null)
      {
        if (strAllCalls.trim().length() == 0)                                  //jeżeli string pusty ustaw default
        {
          strAllCalls = strings[4];
        }
      }
      else
      {
        strAllCalls = strings[4];
      }

      if(numAllCalls == 0)
      {
        btnAllCalls.setText(strAllCalls);
      }
      else
      {
        btnAllCalls.setText(strAllCalls+strings[0]+numAllCalls+"");
      }
      if(buttonsWidth < fm.stringWidth(btnAllCalls.getText()))
      {
        isToolTipShown = true;
      }


      //---------------------------------------ustawienie przycisku wyświetlającego historie połączeń przychodzących----------------------------
      strIncomingCalls = langAppServer.translate(strings[5], this.getApplicationKey());  //tłumaczenie stringa przycisku wyświetlającego
      if (strIncomingCalls != null)
      {                                      //połączenia przychodzące
        if (strIncomingCalls.trim().length() == 0)                                 //jeżeli string pusty ustaw default
        {
          strIncomingCalls = strings[2];
        }
      }
      else
      {
        strIncomingCalls = strings[2];
      }
      if(numIncomingCalls == 0)
      {
        btnIncomingCalls.setText(strIncomingCalls);
      }
      else
      {
        btnIncomingCalls.setText(strIncomingCalls+strings[0]+numIncomingCalls+"");
      }

      if(!isToolTipShown && (buttonsWidth < fm.stringWidth(btnIncomingCalls.getText())))
      {
        isToolTipShown = true;
      }

      //---------------------------------------ustawienie przycisku wyświetlającego historie połączeń wychodzących----------------------------
      strOutgoingCalls = langAppServer.translate(strings[8], this.getApplicationKey());  //tłumaczenie stringa przycisku wyświetlającego
      if (strOutgoingCalls != null)
      {                                      //połączenia wychodzące
        if (strOutgoingCalls.trim().length() == 0)                                 //jeżeli string pusty ustaw default
        {
          strOutgoingCalls = strings[1];
        }
      }
      else
      {
        strOutgoingCalls = strings[1];
      }

      if(numOutgoingCalls == 0)
      {
        btnOutgoingCalls.setText(strOutgoingCalls);
      }
      else
      {
        btnOutgoingCalls.setText(strOutgoingCalls+strings[0]+numOutgoingCalls+"");
      }

      if(!isToolTipShown && (buttonsWidth < fm.stringWidth(btnOutgoingCalls.getText())))
      {
        isToolTipShown = true;
      }
     //------------------------------------ustawienie przycisku wyświetlającego wszystkie połączenia nie odebrane-----------------------------------------------
      strMissedCalls = langAppServer.translate(strings[7], this.getApplicationKey());  //tłumaczenie stringa przycisku wyświetlającego
      if (strMissedCalls != null)
      {                             //połączenia nieodebrane
        if (strMissedCalls.trim().length() == 0)                                 //jeżeli string pusty ustaw default
        {
          strMissedCalls = strings[3];
        }
      }
      else
      {
        strMissedCalls = strings[3];
      }

      if(numMissedCalls == 0)
      {
        btnMissedCalls.setText(strMissedCalls);
      }
      else
      {
        btnMissedCalls.setText(strMissedCalls+strings[0]+numMissedCalls+"");
      }

      if(!isToolTipShown && (buttonsWidth < fm.stringWidth(btnMissedCalls.getText())))
      {
        isToolTipShown = true;
      }

      //-------------------------------------sprawdzenie czy tooltip ma być wykorzystywany-------------------------------------------------------------------------------
      if(isToolTipShown)
      {
        btnAllCalls.setToolTipText(btnAllCalls.getText());
        btnIncomingCalls.setToolTipText(btnIncomingCalls.getText());
        btnOutgoingCalls.setToolTipText(btnOutgoingCalls.getText());
        btnMissedCalls.setToolTipText(btnMissedCalls.getText());
      }
      else
      {
        btnAllCalls.setToolTipText(null);
        btnIncomingCalls.setToolTipText(null);
        btnOutgoingCalls.setToolTipText(null);
        btnMissedCalls.setToolTipText(null);
      }
      resizeMVCList();
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }
  //----------------------------------metoda uaktualniająca język komponentów w panelu----------------------------------
  public void applyLanguage()
  {
    try
    {
      if(getComponentCount()!=0)
      {
        for(int i=0; i<getComponentCount(); i++)
        {
          Component component = getComponent(i);
          if(component instanceof LanguageListener)
          {
            LanguageListener changeLanguage = (LanguageListener)component;
            changeLanguage.changeLanguage(getApplicationKey());
          }
        }
      }
      setButtonsText();
      resizeMVCList();
    }
    catch(Exception ex)
    {
    }
  }
  //--------------------------------------------metoda pobierająca klucz applikacji------------------------------------
  // klucz umożliwia wyszukanie odpowiedniego stringa dla aktualnie wybranego języka---------------
  public String getApplicationKey()
  {
    return strings[9];
  }
   //-----------------------------------------------metoda ustawiająca położenie i rozmiar przycisków-------------------------------------------------
  private void resizeMVCList()
  {
    try
    {
      btnAllCalls.setBounds(6,16,175,28);
      btnIncomingCalls.setBounds(6,44,175,28);
      btnOutgoingCalls.setBounds(6,72,175,28);
      btnMissedCalls.setBounds(6,100,175,28);
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }
  //-------------------------------------metoda ustawiająca typ przyciku, który ma być uznany jako zaznaczony-------------------------------------------
  // parametr wejściowy: typ połączeń dla, których ma być ustawione zaznaczenie przycisku
  public void setTypeContentCalls(short typeContent)
  {
    try
    {
      if(mvcTypeListener != null)
      {
        mvcTypeListener.fireTypeCallsChanged(typeContent);
      }
    }
    catch(Exception ex)
    {

    }
  }
  //-----------------------------------------metoda ustawiająca typ przycisku, który ma być uznany jako zaznaczony-----------------------------------------
  // parametr wejściowy: typ połączeń dla, których ma musi być pokazane
  // 0 - wszystkie, 1 - przychodzące, 2 - wychodzące, 3 - nieodebrane
  public void showTypeContentCalls(short typeContent)
  {
    try
    {
      switch(typeContent)
      {
        case 0:btnAllCalls.setSelected(true); btnOutgoingCalls.setSelected(false); btnMissedCalls.setSelected(false); btnIncomingCalls.setSelected(false); break;
        case 1:btnIncomingCalls.setSelected(true); btnOutgoingCalls.setSelected(false); btnMissedCalls.setSelected(false); btnAllCalls.setSelected(false); break;
        case 2:btnOutgoingCalls.setSelected(true); btnMissedCalls.setSelected(false); btnIncomingCalls.setSelected(false); btnAllCalls.setSelected(false); break;
        case 3:btnMissedCalls.setSelected(true); btnOutgoingCalls.setSelected(false); btnIncomingCalls.setSelected(false); btnAllCalls.setSelected(false); break;
      }
      if(mvcTypeListener != null)
      {
        mvcTypeListener.fireTypeCallsChanged(typeContent);
      }
    }
    catch(Exception ex)
    {
    }
  }

  public void fireNumIncomingCallsChanged(int numIncomingCalls)
  {
    setNumIncomingCalls(numIncomingCalls);
  }

  public void fireNumOutgoingCallsChanged(int numOutgoingCalls)
  {
    setNumOutgoingCalls(numOutgoingCalls);
  }

  public void fireNumMissedCallsChanged(int numMissedCalls)
  {
    setNumMissedCalls(numMissedCalls);
  }

  static
  {
    try
    {
      BufferedImage imgSrc = ImageIO.read(ImageResources.getResource(ImageResources.callIcons));
      if(imgSrc != null)
      {
        MVCList.imgAllCalls = new ImageIcon(imgSrc.getSubimage(0,0,23,22));
        MVCList.imgIncomingCalls = new ImageIcon(imgSrc.getSubimage(23,0,23,22));
        MVCList.imgOutgoingCalls = new ImageIcon(imgSrc.getSubimage(46,0,23,22));
        MVCList.imgMissedCalls = new ImageIcon(imgSrc.getSubimage(69,0,23,22));
      }
      imgSrc = null;
    }
    catch(Exception ex)
    {
    }
  }

  // odkodowanie stringa zapisanego jako XOR z kluczem cyklicznym
  private static String decode(String encoded)
  {
    char[] chars = encoded.toCharArray();
    for(int i=0; i<chars.length; i++)
    {
      int key;
      switch(i % 5)
      {
        case 0: key = 83; break;
        case 1: key = 114; break;
        case 2: key = 86; break;
        case 3: key = 52; break;
        default: key = 18; break;
      }
      chars[i] = (char)(chars[i] ^ key);
    }
    return new String(chars).intern();
  }

  private static final String[] strings =
  {
    decode(""),
    decode(""),
    decode(""),
    decode(""),
    decode(""),
    decode(""),
    decode(""),
    decode(""),
    decode(""),
    decode(""),
  };
}

/*
 * Non-opaque Swing panel with no layout manager: a status label and icon sit at its right edge, a
 * CountdownDisplay at its left, and an ImagePanelOwner input between them stays hidden until
 * startNew or startWithValue shows it and hides the label and icon. startTimer runs a
 * CountdownTask every second on a java.util.Timer. pauseTimer saves the task's four time fields
 * and cancels the timer, and resumeTimer builds a fresh task from those saved values. The running,
 * active and paused flags decide which of these calls take effect. When
 * MainWindow.isCountdownEnabled is true, status text and control visibility also go to the owner's
 * countdown. Most methods catch and ignore exceptions, so calls that reach fields nulled by
 * dispose do nothing.
 */
package arel;

import arel.ui.Theme;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.util.Timer;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

class CountdownPanel extends JPanel {
   private JLabel statusLabel = null;
   private JLabel iconLabel = null;
   private ImagePanelOwner input = null;
   private Timer timer = null;
   private CountdownTask task = null;
   /**
    * True from startTimer until resetTimer; resumeTimer requires it.
    */
   private boolean running = false;
   /**
    * True while a timer is ticking; pauseTimer and resetTimer clear it, and pauseTimer acts only
    * while it is set.
    */
   private boolean active = false;
   /**
    * Set by pauseTimer and cleared only by resumeTimer.
    */
   private boolean paused = false;
   private CountdownDisplay display = null;
   private Image background = null;
   /**
    * Filled by pauseTimer from the task's getDays, getHours, getMinutes and getSeconds, in that
    * order, and handed back to a new CountdownTask by resumeTimer.
    */
   private int savedHours = 0;
   private int savedMinutes = 0;
   private int savedSeconds = 0;
   private int savedMillis = 0;
   final MainWindow owner;
   /**
    * Index 0 is the idle status text (set at construction and by resetTimer), 1 the title, and 2
    * and 3 name the timer threads made by startTimer and resumeTimer.
    */
   private static final String[] strings;

   static {
      strings = new String[]{decode(""), decode(""), decode(""), decode("")};
   }

   // Strings are stored XOR-encoded with a repeating five-value key.
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();

      for(int index = 0; index < chars.length; ++index) {
         int key;
         switch (index % 5) {
            case 0:
               key = 35;
               break;
            case 1:
               key = 28;
               break;
            case 2:
               key = 64;
               break;
            case 3:
               key = 82;
               break;
            default:
               key = 26;
               break;
         }

         chars[index] = (char)(chars[index] ^ key);
      }

      // Interned so equal decoded values share one String instance.
      return new String(chars).intern();
   }

   public CountdownPanel(MainWindow owner) {
      super();
      this.owner = owner;

      try {
         this.setOpaque(false);
         // With no layout manager, children keep only the pixel bounds that layoutComponents gives
         // them.
         this.setLayout(null);
         this.background = ImageResources.getImage(ImageResources.PANEL_BACKGROUND);
         this.addComponentListener(new CountdownResizeListener(this));
         ImageIcon icon = null;

         // A failed icon load is tolerated: the label is then built with a null icon and shows no
         // image.
         try {
            icon = ImageResources.loadIcon(ImageResources.STATUS_ICON);
         } catch (Exception e) {
            e.printStackTrace();
         }

         this.iconLabel = new JLabel(icon);
         this.add(this.iconLabel);
         this.statusLabel = new JLabel(strings[0]);
         this.statusLabel.setUI(new OutlinedLabelUI(this.statusLabel, Color.WHITE, Color.BLACK));
         this.statusLabel.setOpaque(false);
         this.statusLabel.setFont(Theme.labelFont);
         this.statusLabel.setForeground(Color.WHITE);
         this.add(this.statusLabel);
         // The input starts hidden; startNew and startWithValue reveal it.
         this.input = new ImagePanelOwner(this, this);
         this.input.setVisible(false);
         this.add(this.input);
         this.display = new CountdownDisplay(owner);
         this.layoutComponents();
      } catch (Exception e) {
      }

   }

   public void dispose() {
      try {
         // Children are detached first, then the input, timer, task and display are released and
         // nulled, so later calls that use them throw inside their own try blocks and are ignored.
         this.removeAll();
         if (this.input != null) {
            this.input.dispose();
            this.input = null;
         }

         if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
         }

         if (this.task != null) {
            this.task.cancel();
            this.task = null;
         }

         if (this.display != null) {
            this.display.reset();
            this.display = null;
         }

         this.statusLabel = null;
         this.iconLabel = null;
         this.background = null;
      } catch (Exception e) {
      }

   }

   @Override
   public void paintComponent(Graphics graphics) {
      try {
         if (this.background != null) {
            // The background is stretched to the panel's full size before super paints; because
            // the panel is non-opaque, super does not paint over it.
            graphics.drawImage(this.background, 0, 0, this.getWidth(), this.getHeight(), null);
         }

         super.paintComponent(graphics);
      } catch (Exception e) {
      }

   }

   public boolean isRunning() {
      return this.running;
   }

   public boolean isPaused() {
      return this.paused;
   }

   public void setControlsVisible(boolean visible) {
      try {
         // When the owner's countdown is enabled it takes this visibility as its active state; the
         // local icon and label change either way.
         if (MainWindow.isCountdownEnabled(this.owner)) {
            MainWindow.getCountdown(this.owner).setActive(visible);
         }

         this.iconLabel.setVisible(visible);
         this.statusLabel.setVisible(visible);
      } catch (Exception e) {
      }

   }

   public void setStatusText(String text) {
      try {
         if (MainWindow.isCountdownEnabled(this.owner)) {
            MainWindow.getCountdown(this.owner).setStatusText(text);
            // With the countdown enabled and controlFlag at 0, only the owner's countdown gets the
            // text and the local label keeps its old value.
            if (MainWindow.controlFlag == 0) {
               return;
            }
         }

         this.statusLabel.setText(text);
         this.statusLabel.repaint();
      } catch (Exception e) {
      }

   }

   public void showDefault() {
      try {
         // Only when the owner's task list is null or empty does this hide the input and show the
         // status controls again; otherwise nothing changes.
         if (MainWindow.getTasks(this.owner) == null || MainWindow.getTasks(this.owner).size() == 0) {
            this.input.setVisible(false);
            this.setControlsVisible(true);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public String getTitle() {
      return strings[1];
   }

   public void startTimer() {
      try {
         // Any earlier timer and task are cancelled first, so a restart never leaves the old timer
         // ticking.
         if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
         }

         if (this.task != null) {
            this.task.cancel();
            this.task = null;
         }

         this.task = new CountdownTask(this.owner, this);
         this.timer = new Timer(strings[2]);
         // First run after 1 ms and then every 1000 ms, on the timer's own thread rather than the
         // Swing event thread.
         this.timer.schedule(this.task, 1L, 1000L);
         this.running = true;
         this.active = true;
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public void setDisplayValue(int value) {
      try {
         this.display.setLevel(value);
      } catch (Exception e) {
      }

   }

   public void setDisplayActive(boolean active) {
      try {
         this.display.setActive(active);
      } catch (Exception e) {
      }

   }

   public void pauseTimer() {
      try {
         // Does nothing if already paused or if no timer is ticking, so a second pause cannot
         // overwrite the saved values.
         if (!this.paused && this.active) {
            this.savedHours = this.task.getDays();
            this.savedMinutes = this.task.getHours();
            this.savedSeconds = this.task.getMinutes();
            this.savedMillis = this.task.getSeconds();
            if (this.timer != null) {
               // Cancelling the Timer also drops its scheduled task, but the task object is kept
               // so its time values have already been read.
               this.timer.cancel();
               this.timer = null;
            }

            this.paused = true;
            this.active = false;
         }
      } catch (Exception e) {
      }

   }

   public void resumeTimer() {
      try {
         // A new task is built rather than the old one reused, because a TimerTask that was
         // scheduled once cannot be scheduled again.
         if (this.paused && this.running) {
            this.task = new CountdownTask(this.owner, this, this.savedMinutes, this.savedSeconds, this.savedMillis, this.savedHours);
            this.timer = new Timer(strings[3]);
            this.timer.schedule(this.task, 1L, 1000L);
            this.paused = false;
            this.active = true;
         }
      } catch (Exception e) {
      }

   }

   public void resetTimer() {
      try {
         if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
         }

         if (this.task != null) {
            this.task.cancel();
            this.task = null;
         }

         this.statusLabel.setText(strings[0]);
         this.running = false;
         this.active = false;
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public void startNew() {
      try {
         // Same as startWithValue(0): resets the input, shows it and hides the status controls.
         this.input.setValue(0);
         this.input.setVisible(true);
         this.setControlsVisible(false);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public void startWithValue(int value) {
      try {
         this.input.setValue(value);
         this.input.setVisible(true);
         this.setControlsVisible(false);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public void setTimeSettings(TimeSettings settings) {
      try {
         this.input.setTimeSettings(settings);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   protected void layoutComponents() {
      try {
         // Example: at a panel width of 400, labelX is 340. The status label then spans 340–395,
         // the icon 318–336, the display 2–62, and the input starts at 62 with width 336.
         MainWindow.getPreferredSize(this.owner).width = this.getWidth();
         this.setPreferredSize(MainWindow.getPreferredSize(this.owner));
         int labelX = MainWindow.getPreferredSize(this.owner).width - 60;
         this.statusLabel.setBounds(labelX, 5, 55, 18);
         this.iconLabel.setBounds(labelX - 22, 5, 18, 18);
         this.display.setBounds(2, 0, 60, 29);
         this.input.setBounds(62, 2, MainWindow.getPreferredSize(this.owner).width - 64, 27);
      } catch (Exception e) {
      }

   }

   public void refreshChildTitles() {
      // controlFlag is read once. If it is nonzero, the loop breaks on its first pass, so children
      // get the title only while the flag is 0.
      int flag = MainWindow.controlFlag;

      try {
         for(int index = 0; index < this.getComponentCount(); ++index) {
            Component component = this.getComponent(index);
            if (flag != 0) {
               break;
            }

            if (component instanceof TitledComponent) {
               ((TitledComponent)component).setTitle(this.getTitle());
            }

            if (flag != 0) {
               break;
            }
         }
      } catch (Exception e) {
      }

   }
}

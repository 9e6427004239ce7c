package velsato.ui.xui.demo;

/**
 * This class provides a purely modal dialog class.
 */
public final class ChoiceDialog extends DecoratedFrame implements ActionListener {
  
  /**
   * Icon component of the dialog.
   */
  public UiComponent icon ;
  
  /**
   * Text component of the dialog.
   */
  public UiComponent messageLabel;
    
  /**
   * Button components of the dialog.
   */
  public Button[] buttons;
  
  /**
   * Set if no buttons were defined at construction.
   */
  public boolean noButtons;
  
  /**
   * Set when the dialog is done.
   */
  public boolean done;

  /**
   * If set, showing the dialog does not request the focus.
   */
  private boolean focused = false;

  /**
   * Index of the default button or -1.
   */
  public int defaultButton;
  
  /**
   * Index of the pressed button or -1.
   */
  public int result;
  
  /**
   * Create a message dialog.
   * @param iconType the type of message
   * @param text the text to show
   * @param buttonTexts the texts for the buttons
   * @param defaultIndex the index of the default button
   */
  public ChoiceDialog( final int iconType,
                       final String text,
                       final String[] buttonTexts,
                       final int defaultIndex ) {
    super();
    // Null button texts leave buttons null, so the dialog has no buttons.
    Button[] buttons = null;
    if( buttonTexts != null ) {
      int count = buttonTexts.length;
      buttons = new Button[ count ];
      for( int i = 0; i < count; i++ ) {
        Button button = new Button( buttonTexts[ i ] );
        buttons[ i ] = button;
      }
    }
    // createIcon returns null for unknown types, and then no icon is added.
    initialize( createIcon( iconType ), text, buttons, defaultIndex );
  }

  /**
   * Initialize this dialog.
   * @param icon the icon to use
   * @param text the text to display
   * @param buttons the dialog's command components
   * @param defaultButton index of default button
   */
  private void initialize( final LayoutItem icon,
                           final String text,
                           final Button[] buttons,
                           final int defaultButton ) {
    if( icon != null ) {
      this.icon = new Label( new LabelSpec( icon ) );
      // The constraints "i", "p" and "b" tag the icon, the text and the buttons. setContentPane
      // re-adds them with the same tags.
      super.addWithConstraint( this.icon, "i" );
    }
    // Null or empty text adds no message component, and messageLabel stays null.
    if( text != null && text.length() > 0 ) {
      ScrollPane scrollPane = new ScrollPane( new TextComponent( text ) );
      scrollPane.setOpaque( false );
      this.messageLabel = scrollPane;
      super.addWithConstraint( this.messageLabel, "p" );
    }
    if( buttons != null && buttons.length > 0 ) {
      this.buttons = buttons;
      for( int i = 0; i < buttons.length; i++ ) {
        Button button = buttons[ i ];
        button.addStateListener( this );
        super.addWithConstraint( button, "b" );
      }
      noButtons = false;
    } else {
      noButtons = true;
    }
    // An index outside the buttons becomes -1. showModal then focuses the dialog itself.
    if( defaultButton < 0 || buttons == null || defaultButton >= buttons.length ) {
      this.defaultButton = -1;
    } else {
      this.defaultButton = defaultButton;
    }
    // The real size is set in showModal from the preferred size.
    super.setSize( 0, 0 );
  }

  private static LayoutItem createIcon( int type ) {
    IndexedGlyph result;
    switch( type ) {
      case 1: {
        result = new IndexedGlyph( 2 );
      } break;
      case 2: {
        result = new IndexedGlyph( 1 );
      } break;
      case 3: {
        result = new IndexedGlyph( 3 );
      } break;
      default: {
        result = null;
      }
    }
    return result;
  }
  
  /**
   * Display this dialog. This method suspends the current thread until the dialog is closed (blocking).
   * @return the index of the selected button (starting at 0) or -1 if this dialog was closed
   */
  public final synchronized int showModal() {
    // Both fields are reset so the same dialog can be shown again.
    result = -1;
    done = false;
    // Layout, focus and centring happen only if the dialog is not already enabled. A 200 wide
    // dialog on a 320 wide manager is placed at x 60.
    if( !isEnabled() ) {
      refresh();
      if( !focused ) {
        if( defaultButton == -1 ) {
          super.requestFocus();
        } else {
          buttons[ defaultButton ].requestFocus();
        }
      }
      int contentWidth = getPreferredWidth();
      int contentHeight = getPreferredHeight();
      setBounds( ( manager.boundsWidth - contentWidth ) >> 1, 
                 ( manager.boundsHeight - contentHeight ) >> 1, 
                 contentWidth, 
                 contentHeight );
      setEnabled( true );
    }
    manager.releaseInput();
    // wait releases this monitor, which lets close and actionPerformed (both synchronized) set
    // done and notify. The loop absorbs wake-ups that come before done is set, and it ignores
    // interrupts.
    while( !done ) {
      try { wait(); } catch( InterruptedException e ) { }
    }
    return result;
  }

  /**
   * Closes this dialog.
   */
  public final synchronized void close() {
    // Does nothing unless the dialog is enabled. A close reports -1 to showModal.
    if( isEnabled() ) {
      result = -1;
      done = true;
      synchronized( this ) {
        notifyAll();
      }
      setEnabled( false );
    }
  }

  /**
   * Called on button press.
   * @param event the caught event
   */
  public final synchronized void actionPerformed( final ActionEvent event ) {
    // Only action id 1 counts. The index of the source button becomes the result.
    if( event.actionId != 1 ) return;
    for( int i = 0; i < buttons.length; i++ ) {
      Button button = buttons[ i ];
      if( button == event.source ) {
        result = i;
        done = true;
        synchronized( this ) {
          notifyAll();
        }
        setEnabled( false );
        break;
      }
    }
  }

  /**
   * Unlike the superclass, this moves only the dialog's own icon, text and buttons, with their
   * layout tags. Focus is not restored.
   */
  public final void setContentPane( final Container newPane ) {
    if( contentPane != newPane ) {
      if( newPane != null ) {
        Container newContainer = newPane.getContainer();
        if( contentPane != null ) {
          // remove all "components" and restore them within the new contentPane
          if( icon != null ) {
            contentPane.removeChild( icon );
          }
          if( messageLabel != null ) {
            contentPane.removeChild( messageLabel );
          }
          if( buttons != null ) {
            for( int i = 0; i < buttons.length; i++ ) {
              Button button = buttons[ i ];
              contentPane.removeChild( button );
            }
          }
          // remove the old content pane
          super.removeChild( contentPane );
        }
        if( icon != null ) {
          newContainer.addWithConstraint( icon, "i" );
        }
        if( messageLabel != null ) {
          newContainer.addWithConstraint( messageLabel, "p" );
        }
        if( buttons != null ) {
          for( int i = 0; i < buttons.length; i++ ) {
            newContainer.addWithConstraint( buttons[ i ], "b" );
          }
        }
        contentPane = newPane;
        // add the new content pane
        super.addWithConstraint( contentPane, null );
      }
    }
  }
  
  // overwritten arbitrary methods --------------------------------------------------------------
  
  public final String toString() {
    String result = "Dialog ( ";
    if( name != null ) {
      result = result.concat( name );
    } else {
      result = result.concat( "unnamed" );
    }
    result = result.concat( " )" );
    return result;
  }
}

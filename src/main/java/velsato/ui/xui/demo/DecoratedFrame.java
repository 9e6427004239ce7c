package velsato.ui.xui.demo;

/**
 * A frame that always holds a content pane. Children added through getContainer go into that pane,
 * and an optional menu bar sits beside it as a direct child of the frame.
 */
public class DecoratedFrame extends Frame {

  public Container contentPane;
  
  public UiComponent menuBar;
  
  /**
   * Construct a decorated frame without an event handler.
   */
  public DecoratedFrame() {
    this( null );
  }
  
  /**
   * Construct a frame with the given layout.
   * @param layout the layout of the content pane
   */
  public DecoratedFrame( final Layout layout ) {
    super();
    // mark this frame as decorated
    setFlag( 1048576, true );
    // create and add the content pane
    contentPane = new Panel( layout, false );
    contentPane.name = "DecoratedFrame content pane";
    super.add( contentPane );
  }

  /**
   * Passing null or the current pane does nothing. Otherwise the old pane's children move into the
   * new pane's container and the new pane takes the old one's place.
   */
  public void setContentPane( final Container newPane ) {
    if( contentPane != newPane ) {
      if( newPane != null ) {
        Container newContainer = newPane.getContainer();
        UiComponent focus = null;
        // ensure that focus is not lost - and therefore also the focus highlight
        FocusManager fm = focusManager;
        if( fm!= null ) {
          // The focus is recorded before the old pane is removed, and only if it lies inside that
          // pane, so it can be set again once the children are re-added.
          if( fm.contains( contentPane ) ) {
            focus = fm.getFocus();
          }
        }
        if( contentPane != null ) {
          // cut the children off this one
          super.removeChild( contentPane );
          // The children are read before removeAll empties the pane, so they can be moved.
          UiComponent[] children = contentPane.getChildren();
          contentPane.removeAll();
          for( int i = 0; i < children.length; i++ ) {
            newContainer.add( children[ i ] );
          }
        }
        contentPane = newPane;
        // add this to super  
        super.addWithConstraint( contentPane, null );
        // restore focus
        if( focus != null ) {
          fm.setFocus( focus );
        }
      }
    }
  }

  public final Container getContainer() {
    return contentPane.getContainer();
  }

  public final void setMenuBar( final UiComponent menuBar ) {
    // Setting the same bar again does nothing; null removes the current bar.
    if( this.menuBar != menuBar ) {
      if( this.menuBar != null ) {
        super.removeChild( this.menuBar );
      }
      this.menuBar = menuBar;
      if( menuBar != null ) {
        super.addWithConstraint( menuBar, null );
      }
    }
  }

  public final boolean isDecorated() {
    return hasFlag( 1048576 );
  }
}

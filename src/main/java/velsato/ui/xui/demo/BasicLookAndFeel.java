/*
 * Maps each UI component to the delegate that paints it and handles its input. The constructor
 * builds one delegate per component category, all sharing a single theme. createRenderer picks
 * among them by testing the component's runtime type, and getTheme hands the same theme to
 * callers. Because one delegate instance serves every component of its category, per-component
 * data has to live on the component itself, as ButtonUI and SliderUI do through rendererState.
 */
package velsato.ui.xui.demo;

public final class BasicLookAndFeel extends LookAndFeel {
  
  /**
   * The style sheet passed to every delegate; getTheme returns this same reference.
   */
  private ThemeStyleSheet theme;
  
  private ElementDelegate expanderUI;
  private ElementDelegate listUI;
  private ElementDelegate frameUI;
  private ElementDelegate panelUI;
  private ElementDelegate menuBarUI;
  private ElementDelegate itemUI;
  private ElementDelegate scaleUI;
  private ElementDelegate scrollPaneUI;
  private ElementDelegate viewportUI;
  private ElementDelegate separatorUI;
  private ElementDelegate sliderUI;
  private ElementDelegate spinnerUI;
  private ElementDelegate scrollBarUI;
  
  public BasicLookAndFeel() {
    this( new ThemeStyleSheet());
  }
  
  /**
   * The given theme is stored and handed to every delegate. createRenderer returns these same
   * instances for every matching component, so a delegate keeps nothing per component in its own
   * fields.
   */
  public BasicLookAndFeel( final ThemeStyleSheet theme ) {
    this.theme = theme;
    expanderUI = new ButtonUI( theme );
    listUI = new ListRenderer( theme );
    frameUI = new DefaultTool( theme );
    itemUI = new WidgetRenderer( theme );
    menuBarUI = new StyleRenderer( theme );
    panelUI = new DelegatingPeer( theme );
    scaleUI = new ItemRenderer( theme );
    separatorUI = new CheckBoxRenderer( theme );
    scrollBarUI = new SplitRenderer( theme );
    scrollPaneUI = new ItemPainter( theme );
    sliderUI = new SliderUI( theme );
    spinnerUI = new SpinnerRenderer( theme );
    viewportUI = new MoveHandler( theme );
  }

  /**
   * Type tests run in order and the first match wins, so a component that is both a Container and
   * a ModelBoundItem gets a container delegate. Inside a branch, a component that matches none of
   * the inner tests gets null. For example, a Container that is not a Frame, MenuBarComponent,
   * ScrollPane, Panel or Viewport is never tested against the later branches.
   */
  public final ElementDelegate createRenderer( final UiComponent component ) {
    if( component instanceof Container ) {
      if( component instanceof Frame ) {
        return frameUI;
      } 
      if( component instanceof MenuBarComponent ) {
        return menuBarUI;
      } 
      if( component instanceof ScrollPane ) {
        return scrollPaneUI;
      } 
      if( component instanceof Panel ) {
        return panelUI;
      } 
      if( component instanceof Viewport ) {
        return viewportUI;
      } 
    } else if( component instanceof ModelBoundItem ) {
      return itemUI;
    } else if( component instanceof ItemGroup ) {
      if( component instanceof Expander ) {
        return expanderUI;
      } 
      if( component instanceof ButtonControl ) {
        return spinnerUI;
      } 
    } else if( component instanceof BoundedValue ) {
      if( component instanceof Scale ) {
        return scaleUI;
      } 
      if( component instanceof Slider ) {
        return sliderUI;
      } 
      if( component instanceof IndexedSelection ) {
        return scrollBarUI;
      } 
    } else if( component instanceof StringListItem ) {
      return listUI;
    } else if( component instanceof Separator ) {
      return separatorUI;
    }
    return null;
  }
  
  
  // overwritten methods of super class ---------------------------------------
  
  public final StyleSheet getTheme() {
    return theme;
  }

  public final String getName() {
    return "BasicLookAndFeel";
  }

  public final String getVendor() {
    return "2004/07/30";
  }

  public final String getVersion() {
    return "1.0";
  }
}

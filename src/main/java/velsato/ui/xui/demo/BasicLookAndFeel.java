package velsato.ui.xui.demo;

/**
 * Maps each component class to one delegate shared by all components of that class. Per-component
 * data lives on the component, for example in rendererState.
 */
public final class BasicLookAndFeel extends LookAndFeel {
  
  private ThemeStyleSheet theme;
  
  private ElementDelegate buttonUI;
  private ElementDelegate labelUI;
  private ElementDelegate frameUI;
  private ElementDelegate separatorUI;
  private ElementDelegate menuUI;
  private ElementDelegate panelUI;
  private ElementDelegate toggleUI;
  private ElementDelegate progressUI;
  private ElementDelegate textFieldUI;
  private ElementDelegate scrollUI;
  private ElementDelegate sliderUI;
  private ElementDelegate spinnerUI;
  private ElementDelegate tabUI;
  
  public BasicLookAndFeel() {
    this( new ThemeStyleSheet());
  }
  
  public BasicLookAndFeel( final ThemeStyleSheet theme ) {
    this.theme = theme;
    buttonUI = new ButtonUI( theme );
    labelUI = new ListRenderer( theme );
    frameUI = new DefaultTool( theme );
    panelUI = new WidgetRenderer( theme );
    menuUI = new StyleRenderer( theme );
    separatorUI = new DelegatingPeer( theme );
    toggleUI = new ItemRenderer( theme );
    scrollUI = new CheckBoxRenderer( theme );
    tabUI = new SplitRenderer( theme );
    progressUI = new ItemPainter( theme );
    sliderUI = new SliderUI( theme );
    spinnerUI = new SpinnerRenderer( theme );
    textFieldUI = new MoveHandler( theme );
  }

  /**
   * The order of the checks decides the result. Subclass tests must come before their base
   * classes, and the branches exclude each other: a Container is never tested against the later
   * types. Any component that matches nothing gets null.
   */
  public final ElementDelegate createRenderer( final UiComponent component ) {
    if( component instanceof Container ) {
      if( component instanceof Frame ) {
        return frameUI;
      } 
      if( component instanceof MenuBarComponent ) {
        return menuUI;
      } 
      if( component instanceof ScrollPane ) {
        return progressUI;
      } 
      if( component instanceof Panel ) {
        return separatorUI;
      } 
      if( component instanceof Viewport ) {
        return textFieldUI;
      } 
    } else if( component instanceof ModelBoundItem ) {
      return panelUI;
    } else if( component instanceof ItemGroup ) {
      if( component instanceof Expander ) {
        return buttonUI;
      } 
      if( component instanceof ButtonControl ) {
        return spinnerUI;
      } 
    } else if( component instanceof BoundedValue ) {
      if( component instanceof Scale ) {
        return toggleUI;
      } 
      if( component instanceof Slider ) {
        return sliderUI;
      } 
      if( component instanceof IndexedSelection ) {
        return tabUI;
      } 
    } else if( component instanceof StringListItem ) {
      return labelUI;
    } else if( component instanceof Separator ) {
      return scrollUI;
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

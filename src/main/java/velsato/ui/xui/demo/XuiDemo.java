/*
 * Builds and runs a menu-driven showcase of the UI framework. start creates the main frame and
 * shows a startup dialog while buildDemos constructs the status bar, the menu bar and every demo
 * page. start then installs a screensaver and, last, the central container that shows the current
 * page. Every menu item reports to one shared DemoActionListener, which switches backgrounds,
 * screensavers, pages and look-and-feels, or opens the about dialogs. The static accessors let the
 * listener and the anonymous menu builder reach the private fields.
 */
package velsato.ui.xui.demo;

import velsato.graphics.ResourceImage;

/**
 * The main-class for the XUI demo. Run the static main-method to start the demo.
 */
public class XuiDemo
{
	/**
	 * Root frame: buildDemos adds the status bar with constraint "s" and the menu bar with "n",
	 * and start adds the page container with "c".
	 */
	private Frame mainFrame;
	/**
	 * Holds the shown page; setPage keeps it to at most one child. It is null until the end of
	 * start, and setPage checks for that.
	 */
	private Container container;
	private TextLabel statusBar;
	/**
	 * Shared by every menu item; it must exist before buildDemos runs, because the menu builder
	 * stores items into its fields.
	 */
	private DemoActionListener actionListener;
	/**
	 * Each demo has a field for its component and a Container field for the wrapper that setPage
	 * actually shows.
	 */
	private ControlsDemoPanel buttonDemo;
	private Container buttonDemoPanel;
	private ComboDemoPanel selectorDemo;
	private Container selectorDemoPanel;
	private ScrollPane scrollPaneDemo;
	private Container scrollPanePanel;
	private ScrollPane textDemo;
	private Container textPanel;
	private GraphicsDemo xgraphicsDemo;
	private Container xgraphicsDemoPanel;
	private IconPanel iconParade;
	private Container iconParadePanel;
	private ScalesDemoPanel scaleDemo;
	private Container scaleDemoPanel;
	private Container multiImagePanel;
	/**
	 * Filled during buildDemos with every sample image file and handed to the desktop when the
	 * Slideshow screensaver is chosen.
	 */
	private SlideShow slideShow;

	/**
	 * Dispatches menu events by comparing the event source by identity with item references stored
	 * here while the menus are built. Each field must therefore hold the exact instance that
	 * registered this listener.
	 */
	final class DemoActionListener implements ActionListener
	{
		/**
		 * Array lengths come from the sample, palette and gradient counts, so item i applies
		 * SampleImages or DemoPalettes entry i.
		 */
		public MenuItem[] sampleItems = new MenuItem[SampleImages.getSampleCount()];
		public MenuItem[] paletteItems = new MenuItem[DemoPalettes.colorCount()];
		public MenuItem[] gradientItems = new MenuItem[DemoPalettes.gradientCount()];
		public MenuItem aboutItem;
		public MenuItem aboutDemoItem;
		public MenuItem basicItem;
		public MenuItem monoItem;
		public MenuItem alphaItem;
		public MenuItem blackScreenItem;
		public MenuItem fuzzyItem;
		public MenuItem linesItem;
		public MenuItem slideShowItem;
		public MenuItem showScreensaverItem;
		public MenuItem buttonItem;
		public MenuItem selectorItem;
		public MenuItem scaleItem;
		public MenuItem multiImageItem;
		public MenuItem scrollPaneItem;
		public MenuItem textItem;
		public MenuItem xgraphicsItem;
		public MenuItem iconParadeItem;
		public MenuItem welcomeItem;

		/**
		 * A Selectable source is handled only while its event reports it selected, so events from
		 * items being deselected return at once. Any other source is checked only against the two
		 * about items.
		 */
		public final void actionPerformed(ActionEvent event)
		{
			Object source = event.source;

			if(source instanceof Selectable)
			{
				Selectable item = (Selectable) source;

				if(item.isSelected())
				{
					// Background items return right after they match, so they never reach the
					// screensaver, page or look-and-feel checks below.
					for(int i = 0; i < sampleItems.length; i++)
					{
						if(item == sampleItems[i])
						{
							if(item.isSelected())
							{
								getMainFrame(XuiDemo.this).setBackground(new ImageBackground(SampleImages.getSampleImage(i)));
							}
							return;
						}
					}

					for(int i = 0; i < paletteItems.length; i++)
					{
						if(item == paletteItems[i])
						{
							if(item.isSelected())
							{
								getMainFrame(XuiDemo.this).setBackground(new SolidColorRenderer(DemoPalettes.getColor(i)));
							}
							return;
						}
					}

					for(int i = 0; i < gradientItems.length; i++)
					{
						if(item == gradientItems[i])
						{
							if(item.isSelected())
							{
								getMainFrame(XuiDemo.this).setBackground(new PixelArrayRenderer(DemoPalettes.getGradient(i),
									2));
							}
							return;
						}
					}

					// Screensaver, page and look-and-feel items sit in three separate if chains; a
					// source that matches none of them is ignored.
					if(source == fuzzyItem)
					{
						Desktop.getInstance().setScreensaver(new SparkleAnimator());
					}
					else if(source == linesItem)
					{
						Desktop.getInstance().setScreensaver(new LinePlasma());
					}
					else if(source == slideShowItem)
					{
						Desktop.getInstance().setScreensaver(getSlideShow(XuiDemo.this));
					}
					else if(source == blackScreenItem)
					{
						// The Black Screen choice installs no screensaver object.
						Desktop.getInstance().setScreensaver(null);
					}
					else if(source == showScreensaverItem)
					{
						// Show Screensaver works as a one-shot trigger: after activating the
						// desktop, the item is unchecked so it can be checked again later.
						Desktop.getInstance().activate();
						item.setSelected(false);
					}

					// Page items set a status text and swap the central page.
					if(source == buttonItem)
					{
						getStatusBar(XuiDemo.this).setText("Button Demo");
						setPage(getButtonDemo(XuiDemo.this));
					}
					else if(source == selectorItem)
					{
						getStatusBar(XuiDemo.this).setText("Selector Demo");
						setPage(getSelectorDemo(XuiDemo.this));
					}
					else if(source == scaleItem)
					{
						getStatusBar(XuiDemo.this).setText("Scale Demo");
						setPage(getScaleDemo(XuiDemo.this));
					}
					else if(source == multiImageItem)
					{
						getStatusBar(XuiDemo.this).setText("MultiImageMenu");
						setPage(getMultiImagePanel(XuiDemo.this));
					}
					else if(source == scrollPaneItem)
					{
						getStatusBar(XuiDemo.this).setText("ScrollPane Demo");
						setPage(getScrollPaneDemo(XuiDemo.this));
					}
					else if(source == textItem)
					{
						getStatusBar(XuiDemo.this).setText("TextComponent");
						setPage(getTextDemo(XuiDemo.this));
					}
					else if(source == xgraphicsItem)
					{
						getStatusBar(XuiDemo.this).setText("XGraphics Demo");
						setPage(getXGraphicsDemo(XuiDemo.this));
					}
					else if(source == iconParadeItem)
					{
						getStatusBar(XuiDemo.this).setText("Icon Parade");
						setPage(getIconParade(XuiDemo.this));
					}
					else if(source == welcomeItem)
					{
						getStatusBar(XuiDemo.this).setText("Welcome to Xui Demo 0.9");
						// The welcome item empties the page container instead of showing a demo.
						setPage(null);
					}

					// Each look-and-feel item closes its menu first, then installs a new
					// BasicLookAndFeel built from a different theme.
					if(source == basicItem)
					{
						basicItem.dismissMenu();
						Desktop.getInstance().setLookAndFeel(new BasicLookAndFeel(new ThemeStyleSheet(new GrayBasicTheme())));
					}
					else if(source == monoItem)
					{
						monoItem.dismissMenu();
						Desktop.getInstance().setLookAndFeel(new BasicLookAndFeel(new ThemeStyleSheet(new MonoBasicTheme())));
					}
					else if(source == alphaItem)
					{
						alphaItem.dismissMenu();
						Desktop.getInstance().setLookAndFeel(new BasicLookAndFeel(new ThemeStyleSheet(new BasicTheme())));
					}
				}

				return;
			}

			// Reached only by sources that are not Selectable; each about item closes its menu and
			// shows a modal ChoiceDialog with a title bar and one OK option.
			if(source == aboutItem)
			{
				aboutItem.dismissMenu();
				String[] options = new String[] { "OK" };
				String text = "Xui is a complex and flexible framework to create appealing user interfaces on medium sized embedded"
					+ " system. It's priorities are easy programming that is similar to that of AWT/Swing and great flexibility"
					+ " in appearance. This includes global options (LookAndFeel) as well as local possibilities as changing"
					+ " colors, backgrounds, fonts, icons, alignments, layouts and many other things.";
				ChoiceDialog dialog = new ChoiceDialog(1, text, options, 0);
				dialog.setMenuBar(new TitleBarComponent("About Xui"));
				dialog.noButtons = true;
				dialog.showModal();
			}
			else if(source == aboutDemoItem)
			{
				aboutDemoItem.dismissMenu();
				String[] options = new String[] { "OK" };
				ChoiceDialog dialog = new ChoiceDialog(1,
					"The XuiDemo is a showcase of many, though not all, features of the Xui framework.", options, 0);
				dialog.setMenuBar(new TitleBarComponent("About XuiDemo"));
				dialog.noButtons = true;
				dialog.showModal();
			}
		}
	}

	/**
	 * The order of steps matters. The listener is created first because buildDemos wires every
	 * menu item to it, and mainFrame must exist before buildDemos adds the status and menu bars.
	 */
	public final void start()
	{
		actionListener = new DemoActionListener();

		mainFrame = new Frame(new TopBottomLayout(3,3));

		mainFrame.name = "mainFrame";
		mainFrame.setAlignment(Alignment.CENTER);
		// The initial background is sample image 0, matching the first sample item that the
		// Background menu preselects.
		mainFrame.setBackground(new ImageBackground(SampleImages.getSampleImage(0)));
		mainFrame.setEnabled(true);

		// Shown before building, since buildDemos reports its progress through this dialog's
		// statusLabel and progressBar.
		Dialog startupDialog = new Dialog("Starting Xui Demo 0.9", new Label(new LabelSpec(
			"Please wait while the data is being created", new ImageIconView(SampleImages.getStartupLogo()),
			2)), true, true);
		startupDialog.getContainer().setInsets(new Insets(5, 5, 5, 5));
		startupDialog.refresh();

		// Centers the dialog: with a screen width of 320 and a preferred width of 200, x = (320 -
		// 200) >> 1 = 60.
		int width = startupDialog.getPreferredWidth();
		int height = startupDialog.getPreferredHeight();
		startupDialog.setBounds((Desktop.getInstance().screenWidth - width) >> 1,
			(Desktop.getInstance().screenHeight - height) >> 1, width, height);
		startupDialog.setEnabled(true);

		buildDemos(startupDialog);

		// The startup dialog is disabled once every demo has been built.
		startupDialog.setEnabled(false);

		// Lines becomes the initial screensaver, matching the Lines item preselected in the
		// Screensaver menu.
		Desktop.getInstance().setScreensaver(new LinePlasma());

		// The page container is created last, so setPage calls made while building have no effect.
		// It starts empty, matching the preselected No Demo item.
		container = new Container(new SingleChildLayout());
		container.setAlignment(Alignment.CENTER);
		container.name = "Demo container";
		mainFrame.addWithConstraint(container, "c");
	}

	/**
	 * Builds the UI pieces in a fixed order, moving the startup dialog's progress bar from 10 to
	 * 100 and naming each step in its status label. It requires mainFrame and actionListener to be
	 * set already, as start does.
	 */
	public final void buildDemos(Dialog startupDialog)
	{
		startupDialog.statusLabel.setText("creating status bar...");
		// statusbar
		statusBar = new TextLabel();
		statusBar.setText("Welcome to Xui Demo 0.9");
		mainFrame.addWithConstraint(statusBar, "s");

		startupDialog.progressBar.setValue(10);
		startupDialog.statusLabel.setText("creating menus...");
		// menus
		var menus = new Object()
		{
			// The anonymous class is held in a var so its getters can be called. Each menu is
			// built on its first request and cached in these fields, so repeated calls return the
			// same menu.
			private ToggleMenuItem infoMenu;
			private ToggleMenuItem demosMenu;
			private ToggleMenuItem appearanceMenu;

			// The about items are plain MenuItems; they are stored in the listener's fields so
			// actionPerformed can recognize them.
			public final ToggleMenuItem getInfoMenu()
			{
				if(infoMenu == null)
				{
					infoMenu = new ToggleMenuItem("Info");

					MenuItem i;
					i = new MenuItem("About Xui");
					getActionListener(XuiDemo.this).aboutItem = i;
					i.addStateListener(getActionListener(XuiDemo.this));
					infoMenu.addItem(i);
					i = new MenuItem("About Xui Demo");
					getActionListener(XuiDemo.this).aboutDemoItem = i;
					i.addStateListener(getActionListener(XuiDemo.this));
					infoMenu.addItem(i);
				}

				return infoMenu;
			}

			// Every demo item joins one RadioGroup, so selecting one page deselects the previous
			// one.
			public final ToggleMenuItem getDemosMenu()
			{
				if(demosMenu == null)
				{

					SelectableItem i;
					demosMenu = new ToggleMenuItem("Demos");

					// group that gives the items their radio behaviour
					RadioGroup radioGroup = new RadioGroup();

					i = new SelectableItem("Button Demo");
					getActionListener(XuiDemo.this).buttonItem = i;
					i.addStateListener(getActionListener(XuiDemo.this));
					radioGroup.addItem(i);
					demosMenu.addItem(i);
					i = new SelectableItem("Selector Demo");
					getActionListener(XuiDemo.this).selectorItem = i;
					i.addStateListener(getActionListener(XuiDemo.this));
					radioGroup.addItem(i);
					demosMenu.addItem(i);
					i = new SelectableItem("Scale Demo");
					getActionListener(XuiDemo.this).scaleItem = i;
					i.addStateListener(getActionListener(XuiDemo.this));
					radioGroup.addItem(i);
					demosMenu.addItem(i);
					i = new SelectableItem("ScrollPane Demo");
					getActionListener(XuiDemo.this).scrollPaneItem = i;
					i.addStateListener(getActionListener(XuiDemo.this));
					radioGroup.addItem(i);
					demosMenu.addItem(i);
					i = new SelectableItem("TextComponent Demo");
					getActionListener(XuiDemo.this).textItem = i;
					i.addStateListener(getActionListener(XuiDemo.this));
					radioGroup.addItem(i);
					demosMenu.addItem(i);
					i = new SelectableItem("MultiImageMenu");
					getActionListener(XuiDemo.this).multiImageItem = i;
					i.addStateListener(getActionListener(XuiDemo.this));
					radioGroup.addItem(i);
					demosMenu.addItem(i);
					i = new SelectableItem("XGraphics Demo");
					getActionListener(XuiDemo.this).xgraphicsItem = i;
					i.addStateListener(getActionListener(XuiDemo.this));
					radioGroup.addItem(i);
					demosMenu.addItem(i);
					i = new SelectableItem("Icon Parade");
					getActionListener(XuiDemo.this).iconParadeItem = i;
					i.addStateListener(getActionListener(XuiDemo.this));
					radioGroup.addItem(i);
					demosMenu.addItem(i);

					demosMenu.addSeparator();
					i = new SelectableItem("No Demo");
					getActionListener(XuiDemo.this).welcomeItem = i;
					i.addStateListener(getActionListener(XuiDemo.this));
					radioGroup.addItem(i);
					// Unlike the look-and-feel and screensaver defaults, this item is selected
					// after addItem, so RadioGroup.addItem does not see it as selected when it
					// joins.
					i.setSelected(true);

					demosMenu.addItem(i);
				}

				return demosMenu;
			}

			// Builds three submenus, each with its own RadioGroup, so a choice in one menu never
			// clears a choice in another.
			public final ToggleMenuItem getAppearanceMenu()
			{
				if(appearanceMenu == null)
				{
					appearanceMenu = new ToggleMenuItem("Appearance");

					{
						ToggleMenuItem lafMenu = new ToggleMenuItem("LookAndFeel");
						RadioGroup lafRadioGroup = new RadioGroup();

						SelectableItem selectableItem;
						selectableItem = new SelectableItem("Basic");
						// Selected before it joins the group, so lafRadioGroup.addItem records
						// Basic as the group's selection.
						selectableItem.setSelected(true);
						getActionListener(XuiDemo.this).basicItem = selectableItem;
						selectableItem.addStateListener(getActionListener(XuiDemo.this));
						lafRadioGroup.addItem(selectableItem);
						lafMenu.addItem(selectableItem);

						selectableItem = new SelectableItem("Basic Mono");
						getActionListener(XuiDemo.this).monoItem = selectableItem;
						selectableItem.addStateListener(getActionListener(XuiDemo.this));
						lafRadioGroup.addItem(selectableItem);
						lafMenu.addItem(selectableItem);

						selectableItem = new SelectableItem("Basic Alpha");
						getActionListener(XuiDemo.this).alphaItem = selectableItem;
						selectableItem.addStateListener(getActionListener(XuiDemo.this));
						lafRadioGroup.addItem(selectableItem);
						lafMenu.addItem(selectableItem);

						appearanceMenu.addItem(lafMenu);
					}
					{
						ToggleMenuItem ssaverMenu = new ToggleMenuItem("Screensaver");
						RadioGroup ssaverRadioGroup = new RadioGroup();

						SelectableItem selectableItem;
						selectableItem = new SelectableItem("Black Screen");
						getActionListener(XuiDemo.this).blackScreenItem = selectableItem;
						selectableItem.addStateListener(getActionListener(XuiDemo.this));
						ssaverRadioGroup.addItem(selectableItem);
						ssaverMenu.addItem(selectableItem);
						selectableItem = new SelectableItem("Fuzzy");
						getActionListener(XuiDemo.this).fuzzyItem = selectableItem;
						selectableItem.addStateListener(getActionListener(XuiDemo.this));
						ssaverRadioGroup.addItem(selectableItem);
						ssaverMenu.addItem(selectableItem);
						selectableItem = new SelectableItem("Lines");
						getActionListener(XuiDemo.this).linesItem = selectableItem;
						selectableItem.addStateListener(getActionListener(XuiDemo.this));
						// Selected before addItem, so the group records Lines as its current
						// choice, in line with the screensaver that start installs.
						selectableItem.setSelected(true);
						ssaverRadioGroup.addItem(selectableItem);
						ssaverMenu.addItem(selectableItem);
						selectableItem = new SelectableItem("Slideshow");
						getActionListener(XuiDemo.this).slideShowItem = selectableItem;
						selectableItem.addStateListener(getActionListener(XuiDemo.this));
						ssaverRadioGroup.addItem(selectableItem);
						ssaverMenu.addItem(selectableItem);

						// Show Screensaver stays outside the radio group, so checking it does not
						// clear the chosen screensaver.
						ssaverMenu.addSeparator();
						CheckableItem checkableItem;
						checkableItem = new CheckableItem("Show Screensaver");
						getActionListener(XuiDemo.this).showScreensaverItem = checkableItem;
						checkableItem.addStateListener(getActionListener(XuiDemo.this));
						ssaverMenu.addItem(checkableItem);

						appearanceMenu.addItem(ssaverMenu);
					}
					{
						ToggleMenuItem backgroundMenu = new ToggleMenuItem("Background");
						// One group spans plain colors, gradients and sample images, so only one
						// background across all three is selected at a time.
						RadioGroup backgroundRadioGroup = new RadioGroup();

						ToggleMenuItem subMenu = new ToggleMenuItem("Plain");
						for(int i = 0; i < DemoPalettes.colorCount(); i++)
						{
							SelectableItem selectableItem;
							// Each swatch shows DemoPalettes color i, the same color
							// actionPerformed applies when paletteItems[i] is chosen.
							selectableItem = new SelectableItem(new LabelSpec(new RectanglePainter(DemoPalettes.getColor(i), 30, 14, true)));
							getActionListener(XuiDemo.this).paletteItems[i] = selectableItem;
							selectableItem.addStateListener(getActionListener(XuiDemo.this));
							backgroundRadioGroup.addItem(selectableItem);
							subMenu.addItem(selectableItem);
						}
						backgroundMenu.addItem(subMenu);

						subMenu = new ToggleMenuItem("Gradient");
						for(int i = 0; i < DemoPalettes.gradientCount(); i++)
						{
							SelectableItem selectableItem;
							// The 30 by 14 preview uses the same gradient array that
							// actionPerformed later renders as the background.
							selectableItem = new SelectableItem(new LabelSpec(new PixelImage(DemoPalettes.getGradient(i), 30, 14, 2)));
							getActionListener(XuiDemo.this).gradientItems[i] = selectableItem;
							selectableItem.addStateListener(getActionListener(XuiDemo.this));
							backgroundRadioGroup.addItem(selectableItem);
							subMenu.addItem(selectableItem);
						}
						backgroundMenu.addItem(subMenu);

						for(int i = 0; i < SampleImages.getSampleCount(); i++)
						{
							SelectableItem selectableItem;
							// Sample image items go straight into the Background menu rather than
							// into a submenu; the first one starts selected.
							selectableItem = new SelectableItem(SampleImages.getSampleName(i));
							if(i == 0)
								selectableItem.setSelected(true);
							getActionListener(XuiDemo.this).sampleItems[i] = selectableItem;
							selectableItem.addStateListener(getActionListener(XuiDemo.this));
							backgroundRadioGroup.addItem(selectableItem);
							backgroundMenu.addItem(selectableItem);
						}

						appearanceMenu.addItem(backgroundMenu);
					}
				}

				return appearanceMenu;
			}
		};

		// Menus are added to the menu bar in the order Appearance, Demos, Info.
		MenuBarComponent menuBar = new MenuBarComponent(1);
		mainFrame.addWithConstraint(menuBar, "n");
		menuBar.addMenu(menus.getAppearanceMenu());
		menuBar.addMenu(menus.getDemosMenu());
		menuBar.addMenu(menus.getInfoMenu());

		startupDialog.progressBar.setValue(30);
		startupDialog.statusLabel.setText("creating button demo...");
		buttonDemo = new ControlsDemoPanel(FlagIcons.getCheckboxIcon(), FlagIcons.getRadioIcon());
		// Each page wraps its demo in a TopBottomLayout panel, with a title bar at "n" and the
		// demo at "c"; that wrapper is what setPage shows.
		buttonDemoPanel = new Panel(new TopBottomLayout());
		buttonDemoPanel.addWithConstraint(new TitleBarComponent("Button Demo"), "n");
		buttonDemoPanel.addWithConstraint(buttonDemo, "c");

		startupDialog.progressBar.setValue(40);
		startupDialog.statusLabel.setText("creating XGraphics demo...");
		xgraphicsDemo = new GraphicsDemo();
		xgraphicsDemoPanel = new Panel(new TopBottomLayout());
		xgraphicsDemoPanel.addWithConstraint(new TitleBarComponent("XGraphics Demo"), "n");
		xgraphicsDemoPanel.addWithConstraint(xgraphicsDemo, "c");

		startupDialog.progressBar.setValue(50);
		startupDialog.statusLabel.setText("creating icon parade...");
		iconParade = new IconPanel();
		iconParadePanel = new Panel(new TopBottomLayout());
		iconParadePanel.addWithConstraint(new TitleBarComponent("Icon Parade"), "n");
		iconParadePanel.addWithConstraint(iconParade, "c");

		startupDialog.progressBar.setValue(60);
		startupDialog.statusLabel.setText("creating selector demo...");
		selectorDemo = new ComboDemoPanel();
		selectorDemoPanel = new Panel(new TopBottomLayout());
		selectorDemoPanel.addWithConstraint(new TitleBarComponent("Selector Demo"), "n");
		selectorDemoPanel.addWithConstraint(selectorDemo, "c");

		startupDialog.progressBar.setValue(70);
		startupDialog.statusLabel.setText("creating scroll pane demo...");
		// The image scroll pane moves 20 units per step on both bars and sits, with its title bar,
		// inside an OffsetPanel fixed at 200 by 160.
		scrollPaneDemo = new ScrollPane(new ImageComponent(SampleImages.getChimborazoImage()));
		scrollPaneDemo.horizontalBar.step = 20;
		scrollPaneDemo.verticalBar.step = 20;
		scrollPanePanel = new OffsetPanel(new ExpanderLayout());
		((OffsetPanel) scrollPanePanel).setFixedSize(200, 160);
		Panel panel;
		panel = new Panel(new TopBottomLayout());
		panel.addWithConstraint(new TitleBarComponent("ScrollPane Demo"), "n");
		panel.addWithConstraint(scrollPaneDemo, "c");
		scrollPanePanel.add(panel);

		startupDialog.progressBar.setValue(80);
		startupDialog.statusLabel.setText("creating text component demo...");


		// The text component gets 2-pixel insets and a ScrollPane inside a 240 by 190 OffsetPanel,
		// set up like the scroll pane demo.
		TextComponent textComp = new TextComponent("They sailed well and the old man soaked his hands in the salt water and tried to keep his head clear. "
					+ "There were high cumulus clouds and enough cirrus above them so that the old man knew the breeze would last all night. "
					+ "The old man looked at the fish constantly to make sure it was true. It was an hour before the first shark hit him. ");
		textComp.setInsets(new Insets(2, 2, 2, 2));
		textDemo = new ScrollPane(textComp);

		textPanel = new OffsetPanel(new ExpanderLayout());
		((OffsetPanel) textPanel).setFixedSize(240, 190);
		panel = new Panel(new TopBottomLayout());
		panel.addWithConstraint(new TitleBarComponent("TextComponent Demo"), "n");
		panel.addWithConstraint(textDemo, "c");
		textPanel.add(panel);

		// This step leaves the progress bar at 80; it advances again at the multi image menu.
		startupDialog.statusLabel.setText("creating scale demo...");
		scaleDemo = new ScalesDemoPanel();
		scaleDemoPanel = new Panel(new TopBottomLayout());
		scaleDemoPanel.addWithConstraint(new TitleBarComponent("Scale Demo"), "n");
		scaleDemoPanel.addWithConstraint(scaleDemo, "c");

		startupDialog.progressBar.setValue(90);
		startupDialog.statusLabel.setText("creating multi image menu...");
		FlagMenu multiImageMenu = new FlagMenu();
		multiImagePanel = new Panel(new TopBottomLayout());
		multiImagePanel.addWithConstraint(new TitleBarComponent("MultiImageMenu"), "n");
		multiImagePanel.addWithConstraint(multiImageMenu, "c");

		startupDialog.statusLabel.setText("creating slide show...");
		// Every image listed in SampleImages.allFiles is loaded into the slide show during
		// startup.
		slideShow = new SlideShow();
		{
			String[] paths = SampleImages.allFiles;
			for(int i = 0; i < paths.length; i++)
				slideShow.addImage(new ResourceImage(paths[i]));
		}

		// Progress reaches 100 only after every slide show image has been constructed.
		startupDialog.progressBar.setValue(100);
	}

	public final void setPage(UiComponent page)
	{
		// Returns early until start creates the container; after that, the old page is removed and
		// a null page leaves the container empty.
		if(container == null)
			return;

		container.removeAll();
		if(page != null)
			container.add(page);
	}

	public static void main(String[] args)
	{
		(new XuiDemo()).start();
	}

	/* Accessors used by the inner classes */

	public static DemoActionListener getActionListener(XuiDemo xuiDemo)
	{
		// These static accessors read private fields for the listener and the anonymous menu
		// class; each returns null if called before start or buildDemos assigns its field.
		return xuiDemo.actionListener;
	}

	public static Frame getMainFrame(XuiDemo xuiDemo)
	{
		return xuiDemo.mainFrame;
	}

	public static SlideShow getSlideShow(XuiDemo xuiDemo)
	{
		return xuiDemo.slideShow;
	}

	public static TextLabel getStatusBar(XuiDemo xuiDemo)
	{
		return xuiDemo.statusBar;
	}

	public static Container getButtonDemo(XuiDemo xuiDemo)
	{
		// Page getters return the titled wrapper Container, not the bare demo component.
		return xuiDemo.buttonDemoPanel;
	}

	public static Container getSelectorDemo(XuiDemo xuiDemo)
	{
		return xuiDemo.selectorDemoPanel;
	}

	public static Container getScaleDemo(XuiDemo xuiDemo)
	{
		return xuiDemo.scaleDemoPanel;
	}

	public static Container getMultiImagePanel(XuiDemo xuiDemo)
	{
		return xuiDemo.multiImagePanel;
	}

	public static Container getScrollPaneDemo(XuiDemo xuiDemo)
	{
		return xuiDemo.scrollPanePanel;
	}

	public static Container getTextDemo(XuiDemo xuiDemo)
	{
		return xuiDemo.textPanel;
	}

	public static Container getXGraphicsDemo(XuiDemo xuiDemo)
	{
		return xuiDemo.xgraphicsDemoPanel;
	}

	public static Container getIconParade(XuiDemo xuiDemo)
	{
		return xuiDemo.iconParadePanel;
	}
}

package velsato.ui.xui.demo;

import velsato.io.Graphics;

public final class TextUtil
{
	/**
	 * Default separators; split and truncateText break words only at these characters.
	 */
	public static final char [] SEPARATORS = { ' ', '-' };
	/**
	 * Replacing this array changes how split and truncateText break text.
	 */
	public static char [] activeSeparators = SEPARATORS;

	private static boolean isSeparator(char character)
	{
		boolean separator = false;

		for (int i = 0; i < activeSeparators.length; i++)
		{
			if (character == activeSeparators[i])
			{
				separator = true;

				break;
			}
		}

		return separator;
	}

	/**
	 * Fits text into width pixels with "..." appended, or returns "" if even "..." does not fit.
	 * Whole words are kept unless hard is set or not even the first word fits.
	 */
	public static String truncateText(Graphics g, String text, int width, boolean hard)
	{
		// one fast check to cover many typical cases
		if (g.getTextWidth(text) <= width) return text;

		// 0 = searching, 1 = stopped, 2 = exact fit
		int state = 0;
		int end = 0;
		int strLen = text.length();

		// width left for the text once the ellipsis is reserved
		if ((width = width - g.getTextWidth("...")) < 0) return "";

		// Start of the next unmeasured word; each word is measured together with its trailing
		// separator.
		int wordStart = 0;
		while (state == 0)
		{
			int sw;

			if ((state == 0) && (isSeparator(text.charAt(end))))
			{
				sw = g.getTextWidth(text.substring(wordStart, end + 1));
				if (sw > width)
				{
					state = 1;
				}
				else if (sw == width)
				{
					// the word fits exactly and is kept
					state = 2;
					wordStart = end + 1;
				}
				else
				{
					wordStart = end + 1;
					width = width - sw;
				}
			}

			// stop at the end of the text, keeping an exact fit
			if (++end >= strLen && state == 0)
			{
				state = 1;
			}
		}

		// wordStart - 1 drops the separator after the last whole word.
		if (!hard && wordStart > 0) return text.substring(0, wordStart - 1).concat("...");

		// the word at location 'wordStart' doesn't fit completely,
		// so do a binary search for the max number of chars
		int start = wordStart;
		int oend = end;
		int cwidth;

		// Binary search for the longest prefix from wordStart that fits the remaining width.
		while (state != 2)
		{
			end = (oend + start) >> 1;
			cwidth = g.getTextWidth(text.substring(wordStart, end));
			if (cwidth > width)
			{
				oend = end;
			}
			else if (cwidth < width)
			{
				start = end;
			}
			else
			{
				state = 2;
			}

			if (oend - start <= 1)
			{
				end = start;
				state = 2;
			}
		}

		return text.substring(0, end).concat("...");
	}

	/**
	 * Splits the string into substrings at the separators
	 *
	 * @param text
	 *            the string to split.
	 * @return the string split at the separators.
	 */
	public static String [] split(String text)
	{
		int count = countWords(text);
		String [] result = new String[count];

		int from = 0;
		int wordIndex = 0;
		int strLen = text.length();

		for (int i = 0; i < strLen; i++)
		{
			if (isSeparator(text.charAt(i)))
			{
				// Pieces keep their trailing separator: "a b-c" gives "a ", "b-", "c".
				result[wordIndex] = text.substring(from, i + 1);
				from = i + 1;
				wordIndex++;
			}
		}

		if (wordIndex < count) result[wordIndex] = text.substring(from, strLen);

		return result;
	}

	private static int countWords(String text)
	{
		int sep = 0;

		if (text == null || text.equals("")) return 0;

		sep = 1;
		int strLen = text.length();

		for (int i = 0; i < strLen; i++)
		{
			if (isSeparator(text.charAt(i))) sep++;
		}
		return sep;
	}
}
